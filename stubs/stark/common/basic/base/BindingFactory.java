// Stand-in for the maker's framework (not served): builds a screen's binding from its generic type.
package stark.common.basic.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class BindingFactory {
    private BindingFactory() {
    }

    /** Finds the ViewDataBinding type argument nearest to cls and instantiates its Impl with (null, root). */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T create(Class<?> cls, View root) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) arg)) {
                    Class<?> binding = (Class<?>) arg;
                    try {
                        Class<?> impl = Class.forName(binding.getName() + "Impl", true, binding.getClassLoader());
                        return (T) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create " + binding.getName() + "Impl", e);
                    }
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " names no binding type");
    }
}

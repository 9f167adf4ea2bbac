// Stand-in for the maker's framework (not served): the result callback of the content service.
package callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}

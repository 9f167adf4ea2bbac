// Stand-in for the maker's converter module (not served): the converter the app uses.
package provider;

import convert.VideoConverter;
import impl.VideoConverterImpl;

public class ConverterProvider {
    public static VideoConverter converter = new VideoConverterImpl();
}

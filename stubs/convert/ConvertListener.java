// Stand-in for the maker's converter module (not served): conversion progress and result.
package convert;

public interface ConvertListener {
    void onError(String msg);

    void onProgress(int progress);

    void onSuccess(String outPath);
}

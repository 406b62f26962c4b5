// Stand-in for EpMedia's OnEditorListener, written for this project: told how an edit ended and how far it got.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}

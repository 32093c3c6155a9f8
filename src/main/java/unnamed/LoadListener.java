/*
 * Callback for the end of a LoadableTask: onLoadSuccess gets the result and the next loadable,
 * onLoadError the exception, each with request and event info.
 */
package unnamed;

public  interface LoadListener {

    void onLoadSuccess(
            LoadableTask loadable,
            Object fileResult,
            LoadRequestInfo loadStartInfo,
            LoadEventInfo loadProgressInfo,
            LoadableTask nextLoadable);

    void onLoadError(
            LoadableTask loadable,
            Exception error,
            LoadRequestInfo loadStartInfo,
            LoadEventInfo loadProgressInfo);
}

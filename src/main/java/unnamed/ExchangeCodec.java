/*
 * Operations for exchanging one HTTP request and response over a connection: writing request
 * headers and body, flushing and finishing the request, reading response headers and body, and
 * cancelling.
 */
package unnamed;

import java.net.ProtocolException;

public interface ExchangeCodec {
    void cancel();

    void finishRequest();

    void flushRequest();

    void writeRequestHeaders(HttpRequest request);

    HttpConnection getConnection();

    ByteSink openRequestBody(HttpRequest request, long contentLength) throws ProtocolException;

    ByteSource openResponseBody(HttpResponse response);

    long reportedContentLength(HttpResponse response);

    HttpResponseBuilder readResponseHeaders(boolean expectContinue);
}

/*
 * Declares what one HTTP exchange needs from a codec over an OkHttp RealConnection: writing and
 * flushing the request, reading response headers and body, reporting content length, and
 * cancelling.
 */
package net.solsalio;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    void cancel();

    void flushRequest();

    RealConnection getConnection();

    void finishRequest();

    Sink createRequestBody(Request request, long contentLength);

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    Source openResponseBody(Response response);

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;
}

/*
 * Builds a RealResponseBody from what an ExchangeCodec reports for an OkHttp response that was
 * already read, then checks the body's length, media type and text. The codec returns three things
 * from the prebuilt response: its headers as a builder, its Content-Length as the reported length,
 * and its body source. The test wraps that source in a RealBufferedSource. Only those three codec
 * calls are used.
 */
package net.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

import org.junit.Test;

public class RealResponseBodyTest {
    /**
     * The body text is 13 characters long, which matches its Content-Length header. The
     * Content-Type header carries a charset that the parsed media type must keep.
     */
    private final Response response = new Response.Builder()
            .request(new Request.Builder().url("http://localhost/numbers").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Type", "text/html; charset=utf-8").header("Content-Length", "13")
            .body(ResponseBody.create("<li>+100</li>", MediaType.get("text/html")))
            .build();

    /** The response side of an exchange whose headers and body were already read into the response. */
    private final ExchangeCodec codec = new ExchangeCodec() {
        public void cancel() { }
        public void flushRequest() { }
        // No call in the test reaches this, so it throws.
        public RealConnection getConnection() { throw new UnsupportedOperationException(); }
        public void finishRequest() { }
        public Sink createRequestBody(Request request, long contentLength) { return new Buffer(); }
        public Response.Builder readResponseHeaders(boolean expectContinue) { return response.newBuilder(); }
        public Source openResponseBody(Response response) { return response.body().source(); }
        // Reads the Content-Length header, which gives 13 here.
        public long reportedContentLength(Response response) { return Util.headersContentLength(response); }
        public void writeRequestHeaders(Request request) { }
    };

    @Test
    public void readsTheResponseBodyThroughTheCodec() throws Exception {
        Response headers = codec.readResponseHeaders(false).build();
        RealResponseBody body = new RealResponseBody(headers.header("Content-Type"),
                codec.reportedContentLength(headers), new RealBufferedSource(codec.openResponseBody(headers)));
        assertEquals(13, body.contentLength());
        assertEquals(MediaType.get("text/html; charset=utf-8"), body.contentType());
        assertEquals("<li>+100</li>", body.string());
        // A string that does not parse as a media type gives a null contentType rather than an
        // exception.
        assertNull(new RealResponseBody("not a type", 0, new RealBufferedSource(new Buffer())).contentType());
    }
}

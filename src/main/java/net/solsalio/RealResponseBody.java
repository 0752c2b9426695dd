/*
 * OkHttp ResponseBody backed by an already opened buffered source, with its length and media type
 * fixed at construction.
 */
package net.solsalio;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.RealBufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final long contentLength;
    public final String mediaType;
    public final BufferedSource source;

    public RealResponseBody(String mediaType, long contentLength, RealBufferedSource source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        // Parses the stored string on every call. A null or unparseable value yields null instead
        // of throwing.
        String mediaType = this.mediaType;
        if (mediaType != null) {
            try {
                return MediaType.get(mediaType);
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        // Returns the same source on every call, so bytes consumed by one reader are gone for the
        // next.
        return this.source;
    }
}

// Stand-in for com.androidlib's RawResponseHandler: the body as ISO-8859-1 text, one char a byte.
package com.androidlib.net.myOkhttp.response;

import java.nio.charset.StandardCharsets;

public abstract class RawResponseHandler extends BaseResponseHandler<String> {

    @Override
    String parse(byte[] body) {
        return new String(body, StandardCharsets.ISO_8859_1);
    }
}

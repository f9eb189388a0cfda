package com.umeng.message.protobuffer;

import com.google.protobuf.Internal;
import com.umeng.message.protobuffer.PushMessage.PushRequest.entityEncodingFormat;

/**
 * Maps a wire number to an entityEncodingFormat constant; delegates to
 * entityEncodingFormat.valueOf(int).
 */
final class EncodingFormatValueMap implements Internal.EnumLiteMap<PushMessage.PushRequest.entityEncodingFormat> {
    @Override
    public final entityEncodingFormat findValueByNumber(int number) {
        return entityEncodingFormat.valueOf(number);
    }
}

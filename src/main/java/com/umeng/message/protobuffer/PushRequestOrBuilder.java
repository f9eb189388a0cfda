package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by PushRequest and PushRequestBuilder; each has method tells whether that field
 * was set, apart from its value.
 */
public interface PushRequestOrBuilder extends MessageOrBuilder {
    boolean hasAppKey();
    String getAppKey();
    /**
     * Each Bytes getter gives the same text as the getter beside it, as UTF-8 bytes.
     */
    ByteString getAppKeyBytes();

    boolean hasDeviceToken();
    String getDeviceToken();
    ByteString getDeviceTokenBytes();

    boolean hasTimestamp();
    int getTimestamp();

    boolean hasMessageType();
    int getMessageType();

    boolean hasAlias();
    String getAlias();
    ByteString getAliasBytes();

    boolean hasTag();
    String getTag();
    ByteString getTagBytes();

    boolean hasEncodingFormat();
    PushMessage.PushRequest.entityEncodingFormat getEncodingFormat();

    /**
     * Without hasPayload, an unset payload cannot be told apart from an empty one.
     */
    boolean hasPayload();
    ByteString getPayload();
}

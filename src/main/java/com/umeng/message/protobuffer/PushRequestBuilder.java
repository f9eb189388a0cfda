/*
 * Builds PushRequest protobuf messages from eight optional fields, each paired with a presence bit
 * in bitField0_. Setters store a value and set its bit, clear methods reset the value and drop the
 * bit, and the has methods read the bit. buildPartial copies every value and the set bits into a
 * new PushRequest, and build adds an initialization check. The mergeFrom overloads route a generic
 * Message, a typed PushRequest or a parsed stream into one typed merge that copies only the fields
 * the source marks present. String fields hold either a String or a UTF-8 ByteString and cache
 * whichever form was last requested.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.umeng.message.protobuffer.PushMessage.PushRequest;
import com.umeng.message.protobuffer.PushMessage.PushRequest.entityEncodingFormat;

import java.io.IOException;

public final class PushRequestBuilder extends
        GeneratedMessage.Builder<PushRequestBuilder> implements PushRequestOrBuilder {
    private static Descriptors.Descriptor getDescriptor() {
        return PushMessage.descriptor;
    }

    /**
     * Binds PushRequest and this builder to the shared accessor table on first use, so the
     * reflective operations inherited from GeneratedMessage.Builder can reach the fields.
     */
    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PushMessage.fieldAccessorTable.ensureFieldAccessorsInitialized(
                PushRequest.class, PushRequestBuilder.class);
    }

    /**
     * Package-private, so callers outside the package cannot call this constructor directly; every
     * field starts at its declared default with no presence bits set.
     */
    PushRequestBuilder() {
        maybeForceBuilderInitialization();
    }

    private static void maybeForceBuilderInitialization() {
        // The message has no nested message fields, so there is nothing to initialize.
        if (PushRequest.alwaysUseFieldBuilders) {
        }
    }

    private static PushRequestBuilder create() {
        return new PushRequestBuilder();
    }

    /**
     * Presence bits: 0x01 appKey, 0x02 deviceToken, 0x04 timestamp, 0x08 messageType, 0x10 alias,
     * 0x20 tag, 0x40 encodingFormat, 0x80 payload. Each value goes back to its default and its bit
     * is masked off, so every has method reports false afterwards.
     */
    public final PushRequestBuilder clear() {
        // The superclass clear runs first, before the fields and bits below are reset.
        super.clear();
        appKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        deviceToken_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        messageType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        alias_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        tag_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        encodingFormat_ = entityEncodingFormat.JSON;
        bitField0_ = (bitField0_ & ~0x00000040);
        payload_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    /**
     * Snapshots the current state and merges it into a fresh builder. Only fields whose bits are
     * set get copied, so unset fields in the copy keep their declared defaults.
     */
    public final PushRequestBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return PushMessage.descriptor;
    }

    public final PushRequest getDefaultInstanceForType() {
        return PushMessage.PushRequest.getDefaultInstance();
    }

    private static PushRequest getDefaultInstance() {
        return PushMessage.PushRequest.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws an uninitialized-message exception if the built message
     * reports itself uninitialized.
     */
    public final PushMessage.PushRequest build() {
        PushRequest result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Every value is copied whether or not its bit is set, since unset fields hold defaults; only
     * the presence bits are filtered.
     */
    public final PushMessage.PushRequest buildPartial() {
        PushRequest result = new PushRequest(this);
        // Example: after setAppKey and setPayload only, bitField0_ is 0x81, so to_bitField0_ ends
        // as 0x81 and the result reports only appKey and payload as present.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.appKey_ = appKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.deviceToken_ = deviceToken_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.messageType_ = messageType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.alias_ = alias_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        result.tag_ = tag_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
        }
        result.encodingFormat_ = encodingFormat_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
        }
        result.payload_ = payload_;
        // The presence mask is assigned once, after all values are copied.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    /**
     * A PushRequest takes the typed field-by-field path; any other Message falls back to the
     * superclass's descriptor-driven merge.
     */
    public final PushRequestBuilder mergeFrom(Message other) {
        if (other instanceof PushRequest) {
            return mergeFrom((PushRequest)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public final PushRequestBuilder mergeFrom(PushRequest other) {
        // Merging the shared default instance changes nothing, so it returns at once and also
        // skips the unknown-field merge.
        if (other == PushMessage.PushRequest.getDefaultInstance()) return this;
        if (other.hasAppKey()) {
            bitField0_ |= 0x00000001;
            // Takes the other message's stored form directly instead of calling getAppKey, so no
            // String or ByteString conversion happens during a merge.
            appKey_ = other.appKey_;
            onChanged();
        }
        if (other.hasDeviceToken()) {
            bitField0_ |= 0x00000002;
            deviceToken_ = other.deviceToken_;
            onChanged();
        }
        if (other.hasTimestamp()) {
            // Non-string fields go through their setters, which set the same presence bit and fire
            // the change notification.
            setTimestamp(other.getTimestamp());
        }
        if (other.hasMessageType()) {
            setMessageType(other.getMessageType());
        }
        if (other.hasAlias()) {
            bitField0_ |= 0x00000010;
            alias_ = other.alias_;
            onChanged();
        }
        if (other.hasTag()) {
            bitField0_ |= 0x00000020;
            tag_ = other.tag_;
            onChanged();
        }
        if (other.hasEncodingFormat()) {
            setEncodingFormat(other.getEncodingFormat());
        }
        if (other.hasPayload()) {
            setPayload(other.getPayload());
        }
        // Unknown fields from the source are combined with this builder's own rather than
        // replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true for the builder itself.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses one PushRequest from the stream and merges it, so only fields present on the wire
     * overwrite this builder's values.
     */
    public final PushRequestBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        PushRequest parsedMessage = null;
        try {
            parsedMessage = PushRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is taken from the exception. The finally
            // block merges it before the exception propagates, so fields read before the error
            // stay in the builder.
            parsedMessage = (PushRequest) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    // One presence bit per field, in declaration order.
    private int bitField0_;

    // String fields hold either a String or its UTF-8 ByteString and are converted lazily.
    private Object appKey_ = "";
    /**
     * True only after a set, setBytes or merge of appKey; stays false if clear was the last call.
     */
    public final boolean hasAppKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * If the field holds a ByteString, it is decoded as UTF-8 and the String is cached back into
     * the field, so repeated calls decode once. Example: after setAppKeyBytes with the bytes of
     * "abc", this returns "abc" and the field then holds the String.
     */
    public final String getAppKey() {
        Object ref = appKey_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            appKey_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    /**
     * The reverse of getAppKey: a String is encoded to UTF-8 once and cached as a ByteString, so
     * calls that alternate with getAppKey convert each time.
     */
    public final ByteString
    getAppKeyBytes() {
        Object ref = appKey_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            appKey_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * Null is rejected before the bit or value changes, so a failed call leaves the builder as it
     * was.
     */
    public final PushRequestBuilder setAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        appKey_ = value;
        onChanged();
        return this;
    }
    /**
     * The value comes from the default instance, not from a literal as in clear().
     */
    private PushRequestBuilder clearAppKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        appKey_ = getDefaultInstance().getAppKey();
        onChanged();
        return this;
    }
    /**
     * Stores the bytes as given; they are only decoded when getAppKey is called.
     */
    private PushRequestBuilder setAppKeyBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        appKey_ = value;
        onChanged();
        return this;
    }

    /**
     * Same lazy String/ByteString handling as appKey_, with presence bit 0x02.
     */
    private Object deviceToken_ = "";
    public final boolean hasDeviceToken() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public final String getDeviceToken() {
        Object ref = deviceToken_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            deviceToken_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    public final ByteString
    getDeviceTokenBytes() {
        Object ref = deviceToken_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            deviceToken_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public final PushRequestBuilder setDeviceToken(String val) {
        if (val == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        deviceToken_ = val;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearDeviceToken() {
        bitField0_ = (bitField0_ & ~0x00000002);
        deviceToken_ = getDefaultInstance().getDeviceToken();
        onChanged();
        return this;
    }
    private PushRequestBuilder setDeviceTokenBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        deviceToken_ = value;
        onChanged();
        return this;
    }

    /**
     * A plain int defaulting to 0, so hasTimestamp is what tells an explicit setTimestamp(0) apart
     * from an unset field.
     */
    private int timestamp_ ;
    public final boolean hasTimestamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public final int getTimestamp() {
        return timestamp_;
    }
    public final PushRequestBuilder setTimestamp(int value) {
        bitField0_ |= 0x00000004;
        timestamp_ = value;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0;
        onChanged();
        return this;
    }

    /**
     * Like timestamp_, 0 is both the default and a valid set value; bit 0x08 tells them apart.
     */
    private int messageType_ ;
    public final boolean hasMessageType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public final int getMessageType() {
        return messageType_;
    }
    public final PushRequestBuilder setMessageType(int value) {
        bitField0_ |= 0x00000008;
        messageType_ = value;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearMessageType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        messageType_ = 0;
        onChanged();
        return this;
    }

    /**
     * Same lazy String/ByteString handling as appKey_, with presence bit 0x10.
     */
    private Object alias_ = "";
    public final boolean hasAlias() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public final String getAlias() {
        Object ref = alias_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            alias_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    public final ByteString
    getAliasBytes() {
        Object ref = alias_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            alias_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public final PushRequestBuilder setAlias(String val) {
        if (val == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        alias_ = val;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearAlias() {
        bitField0_ = (bitField0_ & ~0x00000010);
        alias_ = getDefaultInstance().getAlias();
        onChanged();
        return this;
    }
    private PushRequestBuilder setAliasBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        alias_ = value;
        onChanged();
        return this;
    }

    /**
     * Same lazy String/ByteString handling as appKey_, with presence bit 0x20.
     */
    private Object tag_ = "";
    public final boolean hasTag() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public final String getTag() {
        Object ref = tag_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            tag_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    public final ByteString
    getTagBytes() {
        Object ref = tag_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            tag_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public final PushRequestBuilder setTag(String val) {
        if (val == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        tag_ = val;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearTag() {
        bitField0_ = (bitField0_ & ~0x00000020);
        tag_ = getDefaultInstance().getTag();
        onChanged();
        return this;
    }
    private PushRequestBuilder setTagBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        tag_ = value;
        onChanged();
        return this;
    }

    /**
     * JSON is the default, so getEncodingFormat returns JSON whether the field is unset or
     * explicitly set to JSON; only hasEncodingFormat tells them apart.
     */
    private entityEncodingFormat encodingFormat_ = entityEncodingFormat.JSON;
    public final boolean hasEncodingFormat() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public final entityEncodingFormat getEncodingFormat() {
        return encodingFormat_;
    }
    public final PushRequestBuilder setEncodingFormat(entityEncodingFormat value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        encodingFormat_ = value;
        onChanged();
        return this;
    }
    private PushRequestBuilder clearEncodingFormat() {
        bitField0_ = (bitField0_ & ~0x00000040);
        encodingFormat_ = entityEncodingFormat.JSON;
        onChanged();
        return this;
    }

    /**
     * Raw bytes with no String conversion; the empty ByteString is the default.
     */
    private ByteString payload_ = ByteString.EMPTY;
    public final boolean hasPayload() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public final ByteString getPayload() {
        return payload_;
    }
    /**
     * The ByteString is stored as given.
     */
    public final PushRequestBuilder setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        payload_ = value;
        onChanged();
        return this;
    }
    /**
     * Resets to the default instance's payload and drops bit 0x80.
     */
    private PushRequestBuilder clearPayload() {
        bitField0_ = (bitField0_ & ~0x00000080);
        payload_ = getDefaultInstance().getPayload();
        onChanged();
        return this;
    }
}

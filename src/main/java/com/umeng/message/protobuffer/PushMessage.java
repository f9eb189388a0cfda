/*
 * Defines the PushRequest message at run time and holds helpers that MessageResponse also uses:
 * builders for field and enum descriptors, a file builder, the parse-failure path and
 * String/ByteString conversion. Calling any of these helpers first runs this class's static block,
 * so the PushRequest descriptor is built along the way. PushRequest reads fields in its stream
 * constructor, keeps presence in bitField0_, keeps unrecognised tags, and writes only present
 * fields followed by the unknown ones. toBuilder and both newBuilderForType methods return a
 * PushRequestBuilder.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Outer class of the PushRequest message. The descriptor is built here from a FileDescriptorProto;
 * field numbers follow PushRequestBuilder's presence bits (0x01 appKey = 1 ... 0x80 payload = 8).
 */
public final class PushMessage {
    private PushMessage() {
    }

    /**
     * PushRequest's descriptor; the entityEncodingFormat enum descriptor is the first enum type
     * inside it.
     */
    static final Descriptors.Descriptor descriptor;
    static final GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    static {
        // The enum is nested in PushRequest, so encodingFormat's type name must be the qualified
        // ".PushRequest.entityEncodingFormat", and its default names the constant, not its number.
        DescriptorProto.Builder request = DescriptorProto.newBuilder().setName("PushRequest")
                .addEnumType(enumType("entityEncodingFormat", "JSON"))
                .addField(field("appKey", 1, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("deviceToken", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("timestamp", 3, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("messageType", 4, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("alias", 5, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("tag", 6, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("encodingFormat", 7, FieldDescriptorProto.Type.TYPE_ENUM)
                        .setTypeName(".PushRequest.entityEncodingFormat").setDefaultValue("JSON"))
                .addField(field("payload", 8, FieldDescriptorProto.Type.TYPE_BYTES));
        // Type names are checked here; a name that does not resolve ends class initialization with
        // an IllegalStateException that wraps the validation error.
        descriptor = buildFile("PushMessage.proto", request).getMessageTypes().get(0);
        // Eight names in field order; the accessor lookup finds methods such as getAppKey and
        // hasAppKey by them.
        fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[] {
                "AppKey", "DeviceToken", "Timestamp", "MessageType", "Alias", "Tag", "EncodingFormat", "Payload"});
    }

    /**
     * Every field made here is optional and singular; callers add a type name for enum and message
     * fields.
     */
    static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(type);
    }

    /** An enum type whose one constant has the number 0. */
    static EnumDescriptorProto.Builder enumType(String name, String constant) {
        // Serves entityEncodingFormat here and responseCode in MessageResponse.
        return EnumDescriptorProto.newBuilder().setName(name)
                .addValue(EnumValueDescriptorProto.newBuilder().setName(constant).setNumber(0));
    }

    static Descriptors.FileDescriptor buildFile(String name, DescriptorProto.Builder message) {
        try {
            // With an empty dependency array, the file can refer only to its own types.
            return Descriptors.FileDescriptor.buildFrom(
                    FileDescriptorProto.newBuilder().setName(name).addMessageType(message).build(),
                    new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws the given exception without declaring it: the parsers call the stream constructors
     * from a parsePartialFrom that declares no checked exception, and callers catch
     * InvalidProtocolBufferException from Parser.parsePartialFrom.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased, so nothing checks it at run time, and a checked exception
        // passes out of a method that does not declare it.
        throw (T) e;
    }

    /** Parsing failed: the fields read so far travel with the exception. */
    static RuntimeException parseFailure(IOException e, GeneratedMessage unfinished) {
        // Any other IOException becomes an InvalidProtocolBufferException that carries only its
        // message text.
        InvalidProtocolBufferException failure = e instanceof InvalidProtocolBufferException
                ? (InvalidProtocolBufferException) e : new InvalidProtocolBufferException(e.getMessage());
        // Never returns normally: rethrow throws, and the return type only lets callers write
        // throw parseFailure(...).
        return PushMessage.<RuntimeException>rethrow(failure.setUnfinishedMessage(unfinished));
    }

    static String toStringUtf8(Object ref) {
        // ref must be a String or a ByteString; anything else, null included, ends in an
        // exception.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    static ByteString toBytes(Object ref) {
        // Encodes a String to a new ByteString on every call.
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }

    public static final class PushRequest extends GeneratedMessage implements PushRequestOrBuilder {
        static boolean alwaysUseFieldBuilders;

        public static final Parser<PushRequest> PARSER = new PushRequestParser();

        private static final PushRequest defaultInstance = new PushRequest();

        public static PushRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static PushRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        private final UnknownFieldSet unknownFields;
        /**
         * Bits 0x01 through 0x80 mark fields 1 through 8 as present.
         */
        int bitField0_;
        Object appKey_ = "";
        Object deviceToken_ = "";
        int timestamp_;
        int messageType_;
        Object alias_ = "";
        Object tag_ = "";
        entityEncodingFormat encodingFormat_ = entityEncodingFormat.JSON;
        /**
         * Held only as a ByteString, because payload is raw bytes with no String form.
         */
        ByteString payload_ = ByteString.EMPTY;

        private PushRequest() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Takes the unknown fields from the builder; the field values are not copied here.
         */
        PushRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Reads fields until the end of input; tags follow the descriptor (number << 3 | wire type).
         * A presence bit is set only after its value was read whole, so on truncated input the
         * unfinished message carries just the fields read before the break.
         */
        PushRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
            UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 with wire type 2 gives (1 << 3) | 2 = 0x0a; timestamp, a varint
                        // in field 3, gives 0x18.
                        case 0x0a:
                            appKey_ = input.readBytes();
                            bitField0_ |= 0x01;
                            break;
                        case 0x12:
                            deviceToken_ = input.readBytes();
                            bitField0_ |= 0x02;
                            break;
                        case 0x18:
                            timestamp_ = input.readInt32();
                            bitField0_ |= 0x04;
                            break;
                        case 0x20:
                            messageType_ = input.readInt32();
                            bitField0_ |= 0x08;
                            break;
                        case 0x2a:
                            alias_ = input.readBytes();
                            bitField0_ |= 0x10;
                            break;
                        case 0x32:
                            tag_ = input.readBytes();
                            bitField0_ |= 0x20;
                            break;
                        case 0x38: {
                            // A number with no constant is kept as an unknown field, not taken as JSON.
                            int number = input.readEnum();
                            entityEncodingFormat value = entityEncodingFormat.valueOf(number);
                            if (value == null) {
                                // A value such as 2 becomes varint field 7 in the unknown set,
                                // which writeTo then emits after payload.
                                unknown.mergeVarintField(7, number);
                            } else {
                                bitField0_ |= 0x40;
                                encodingFormat_ = value;
                            }
                            break;
                        }
                        case 0x42:
                            payload_ = input.readBytes();
                            bitField0_ |= 0x80;
                            break;
                        default:
                            // Unrecognised fields go to the unknown set; false on an end-group tag
                            // ends the loop.
                            if (!parseUnknownField(input, unknown, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (IOException e) {
                // parseFailure throws with this partial message attached, so this throw never
                // runs.
                throw parseFailure(e, this);
            } finally {
                // Runs on failure too, so the partial message carries the unknown fields read
                // before the break.
                unknownFields = unknown.build();
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final PushRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Parser<PushRequest> getParserForType() {
            return PARSER;
        }

        public final Descriptors.Descriptor getDescriptorForType() {
            return descriptor;
        }

        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable.ensureFieldAccessorsInitialized(PushRequest.class, PushRequestBuilder.class);
        }

        public final PushRequestBuilder newBuilderForType() {
            return new PushRequestBuilder();
        }

        /**
         * The parent is not passed on, so a builder made through this overload reports no changes
         * to a parent.
         */
        protected final PushRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PushRequestBuilder();
        }

        public final PushRequestBuilder toBuilder() {
            return new PushRequestBuilder().mergeFrom(this);
        }

        /**
         * No field is required, so isInitialized is always true.
         */
        public final boolean isInitialized() {
            return true;
        }

        public final boolean hasAppKey() {
            return (bitField0_ & 0x01) == 0x01;
        }

        public final String getAppKey() {
            return toStringUtf8(appKey_);
        }

        public final ByteString getAppKeyBytes() {
            return toBytes(appKey_);
        }

        public final boolean hasDeviceToken() {
            return (bitField0_ & 0x02) == 0x02;
        }

        public final String getDeviceToken() {
            return toStringUtf8(deviceToken_);
        }

        public final ByteString getDeviceTokenBytes() {
            return toBytes(deviceToken_);
        }

        public final boolean hasTimestamp() {
            return (bitField0_ & 0x04) == 0x04;
        }

        public final int getTimestamp() {
            return timestamp_;
        }

        public final boolean hasMessageType() {
            return (bitField0_ & 0x08) == 0x08;
        }

        public final int getMessageType() {
            return messageType_;
        }

        public final boolean hasAlias() {
            return (bitField0_ & 0x10) == 0x10;
        }

        public final String getAlias() {
            return toStringUtf8(alias_);
        }

        public final ByteString getAliasBytes() {
            return toBytes(alias_);
        }

        public final boolean hasTag() {
            return (bitField0_ & 0x20) == 0x20;
        }

        public final String getTag() {
            return toStringUtf8(tag_);
        }

        public final ByteString getTagBytes() {
            return toBytes(tag_);
        }

        public final boolean hasEncodingFormat() {
            return (bitField0_ & 0x40) == 0x40;
        }

        public final entityEncodingFormat getEncodingFormat() {
            return encodingFormat_;
        }

        public final boolean hasPayload() {
            return (bitField0_ & 0x80) == 0x80;
        }

        /**
         * Returned as stored; ByteString is immutable, so callers cannot change the message
         * through it.
         */
        public final ByteString getPayload() {
            return payload_;
        }

        /** Writes the set fields in number order, then the unknown fields. */
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (hasAppKey()) output.writeBytes(1, getAppKeyBytes());
            if (hasDeviceToken()) output.writeBytes(2, getDeviceTokenBytes());
            if (hasTimestamp()) output.writeInt32(3, timestamp_);
            if (hasMessageType()) output.writeInt32(4, messageType_);
            if (hasAlias()) output.writeBytes(5, getAliasBytes());
            if (hasTag()) output.writeBytes(6, getTagBytes());
            if (hasEncodingFormat()) output.writeEnum(7, encodingFormat_.getNumber());
            if (hasPayload()) output.writeBytes(8, payload_);
            unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo. appKey "k" alone counts 3 bytes (tag 0x0a, length 1, one byte), and
         * timestamp 0 with its bit set still counts 2.
         */
        public final int getSerializedSize() {
            int size = 0;
            if (hasAppKey()) size += CodedOutputStream.computeBytesSize(1, getAppKeyBytes());
            if (hasDeviceToken()) size += CodedOutputStream.computeBytesSize(2, getDeviceTokenBytes());
            if (hasTimestamp()) size += CodedOutputStream.computeInt32Size(3, timestamp_);
            if (hasMessageType()) size += CodedOutputStream.computeInt32Size(4, messageType_);
            if (hasAlias()) size += CodedOutputStream.computeBytesSize(5, getAliasBytes());
            if (hasTag()) size += CodedOutputStream.computeBytesSize(6, getTagBytes());
            if (hasEncodingFormat()) size += CodedOutputStream.computeEnumSize(7, encodingFormat_.getNumber());
            if (hasPayload()) size += CodedOutputStream.computeBytesSize(8, payload_);
            return size + unknownFields.getSerializedSize();
        }

        public enum entityEncodingFormat implements ProtocolMessageEnum {
            JSON(0);

            private static final Internal.EnumLiteMap<entityEncodingFormat> internalValueMap =
                    new EncodingFormatValueMap();

            private final int value;

            entityEncodingFormat(int value) {
                this.value = value;
            }

            /** The constant with this wire number, or null when the enum has none. */
            public static entityEncodingFormat valueOf(int value) {
                // Only 0 maps to JSON; the stream constructor keeps any other number as unknown
                // field 7.
                return value == 0 ? JSON : null;
            }

            public static Internal.EnumLiteMap<entityEncodingFormat> internalGetValueMap() {
                return internalValueMap;
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return descriptor.getEnumTypes().get(0);
            }

            public final int getNumber() {
                return value;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Relies on declaration order matching the descriptor's value order; ordinal 0 is
                // JSON at index 0.
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }
        }
    }
}

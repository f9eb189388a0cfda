/*
 * Defines the PushResponse message and its nested Info at run time. The static block assembles
 * their descriptors with PushMessage's helpers and binds accessor tables that name the getters for
 * reflection. Each message's stream constructor reads tags until the input ends, sets one presence
 * bit per field it reads whole, and keeps unrecognised tags in an unknown-field set. Failures
 * leave through PushMessage.parseFailure. String fields are held as either String or ByteString
 * and are converted on each access. Serialization writes only fields whose bit is set, then the
 * unknown fields, and getSerializedSize counts exactly those same fields.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Outer class of the PushResponse message and its nested Info. Field numbers follow the presence
 * bits: PushResponse 0x1 responseCode = 1, 0x2 message = 2, 0x4 info = 3; Info 0x01 launchPolicy = 1,
 * 0x02 tagPolicy = 2, 0x04 tags = 3, 0x08 tagRemainCount = 4, 0x10 deviceTokens = 5.
 */
public final class MessageResponse {
    /**
     * Private, so the class only holds the descriptors and message types.
     */
    private MessageResponse() {
    }

    /**
     * PushResponse's descriptor, taken as the first message type of the file built in the static
     * block; the enum and Info descriptors are read from it.
     */
    static final Descriptors.Descriptor pushResponseDescriptor;
    /**
     * Pairs the camel-case names given in the static block with the descriptor's fields by index.
     */
    static final GeneratedMessage.FieldAccessorTable pushResponseFieldAccessorTable;
    static final Descriptors.Descriptor infoDescriptor;
    static final GeneratedMessage.FieldAccessorTable infoFieldAccessorTable;

    static {
        // Info is built first because it is added to PushResponse as a nested type;
        // PushMessage.field makes each of its fields optional.
        DescriptorProto.Builder info = DescriptorProto.newBuilder().setName("Info")
                .addField(PushMessage.field("launchPolicy", 1, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(PushMessage.field("tagPolicy", 2, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(PushMessage.field("tags", 3, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(PushMessage.field("tagRemainCount", 4, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(PushMessage.field("deviceTokens", 5, FieldDescriptorProto.Type.TYPE_STRING));
        // The field is named response_code: a field named responseCode would clash with the enum.
        DescriptorProto.Builder response = DescriptorProto.newBuilder().setName("PushResponse")
                .addNestedType(info)
                .addEnumType(PushMessage.enumType("responseCode", "SUCCESS"))
                .addField(PushMessage.field("response_code", 1, FieldDescriptorProto.Type.TYPE_ENUM)
                        .setTypeName(".PushResponse.responseCode").setDefaultValue("SUCCESS"))
                .addField(PushMessage.field("message", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(PushMessage.field("info", 3, FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName(".PushResponse.Info"));
        // Builds a file holding one message and no dependencies, so ".PushResponse.responseCode"
        // and ".PushResponse.Info" must resolve inside it; a validation failure becomes an
        // IllegalStateException and class initialization fails.
        pushResponseDescriptor = PushMessage.buildFile("MessageResponse.proto", response).getMessageTypes().get(0);
        // Name i goes with field i, so ResponseCode pairs with response_code; the accessor lookup
        // then finds methods such as getResponseCode and hasResponseCode by these names, and
        // reordering either list breaks reflection access.
        pushResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(pushResponseDescriptor,
                new String[] {"ResponseCode", "Message", "Info"});
        // Index 0 here and getEnumTypes().get(0) in responseCode hold only because Info and the
        // enum are the single nested type and the single enum added above.
        infoDescriptor = pushResponseDescriptor.getNestedTypes().get(0);
        infoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(infoDescriptor,
                new String[] {"LaunchPolicy", "TagPolicy", "Tags", "TagRemainCount", "DeviceTokens"});
    }

    /**
     * Field values sit in package-private fields filled by the stream constructor, and presence is
     * tracked by bitField0_ and not by comparison with the defaults.
     */
    public static final class PushResponse extends GeneratedMessage implements PushResponseOrBuilder {
        static boolean alwaysUseFieldBuilders;

        /**
         * One shared parser; parseFrom and getParserForType both use it.
         */
        public static final Parser<PushResponse> PARSER = new PushResponseParser();

        /**
         * Made by the no-argument constructor, so no presence bit is set and every field keeps its
         * initializer: SUCCESS, an empty message and Info's default.
         */
        private static final PushResponse defaultInstance = new PushResponse();

        public static PushResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Parses a whole byte array; malformed input raises InvalidProtocolBufferException.
         */
        public static PushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Tags the stream constructor did not recognise, kept so that writeTo passes them on
         * unchanged.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * While a bit is clear, its getter returns the initializer value below and writeTo skips
         * the field.
         */
        int bitField0_;
        responseCode responseCode_ = responseCode.SUCCESS;
        /**
         * Holds a String or the ByteString read from the wire; getMessage and getMessageBytes
         * convert on every call and never store the other form.
         */
        Object message_ = "";
        /**
         * Starts as Info's shared default, so getInfo never returns null, even while hasInfo is
         * false.
         */
        Info info_ = Info.getDefaultInstance();

        /**
         * Serves only defaultInstance, which gets the shared empty unknown-field set.
         */
        private PushResponse() {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * The byte parameter only sets this signature apart; unknown fields are taken from the
         * builder.
         */
        PushResponse(GeneratedMessage.Builder<?> builder, byte unused) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Loops until readTag returns 0 at the end of the input, or until parseUnknownField
         * returns false on an end-group tag; the registry is only passed on to nested and unknown
         * fields.
         */
        PushResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
            UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is number << 3 | wire type: 0x08 is field 1 as a varint, 0x12 field 2
                    // and 0x1a field 3, both length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 0x08: {
                            // An unknown number such as 5 becomes varint field 1 in the unknown
                            // set, while responseCode_ stays SUCCESS and hasResponseCode stays
                            // false.
                            int number = input.readEnum();
                            responseCode value = responseCode.valueOf(number);
                            if (value == null) {
                                unknown.mergeVarintField(1, number);
                            } else {
                                bitField0_ |= 0x1;
                                responseCode_ = value;
                            }
                            break;
                        }
                        case 0x12:
                            // Kept as the raw ByteString; UTF-8 decoding waits until getMessage.
                            message_ = input.readBytes();
                            // Set only after readBytes returns, so a failure inside the read
                            // leaves hasMessage false in the unfinished message.
                            bitField0_ |= 0x2;
                            break;
                        case 0x1a: {
                            // A repeated occurrence of the message field merges into the earlier one.
                            Info read = input.readMessage(Info.PARSER, extensionRegistry);
                            // If the first Info set launchPolicy 1 and the second only tags, the
                            // result holds both; a field set in both takes the later value.
                            // hasInfo is checked before bit 0x4 is set, so the first occurrence is
                            // stored as read.
                            info_ = hasInfo() ? Info.newBuilder(info_).mergeFrom(read).buildPartial() : read;
                            bitField0_ |= 0x4;
                            break;
                        }
                        default:
                            // Copies the unrecognised field into the unknown set; false comes back
                            // on an end-group tag and ends the loop.
                            if (!parseUnknownField(input, unknown, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (IOException e) {
                // parseFailure throws the InvalidProtocolBufferException itself, with this partly
                // filled message attached; the throw here never runs and only satisfies the
                // compiler.
                throw PushMessage.parseFailure(e, this);
            } finally {
                // Runs on failure as well, so the unfinished message attached to the exception
                // also carries the unknown fields read so far.
                unknownFields = unknown.build();
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final PushResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Parser<PushResponse> getParserForType() {
            return PARSER;
        }

        public final Descriptors.Descriptor getDescriptorForType() {
            return pushResponseDescriptor;
        }

        /**
         * On first use the table binds its names to methods of these two classes; later calls
         * return the same table.
         */
        protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return pushResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                    PushResponse.class, PushResponseBuilder.class);
        }

        public final PushResponseBuilder newBuilderForType() {
            return new PushResponseBuilder();
        }

        // A PushResponse is never a nested field, so its builder needs no parent.
        protected final PushResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new PushResponseBuilder();
        }

        /**
         * Starts a fresh builder and merges this message into it.
         */
        public final PushResponseBuilder toBuilder() {
            return new PushResponseBuilder().mergePushResponse(this);
        }

        /**
         * No field is required, so every instance counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public final boolean hasResponseCode() {
            return (bitField0_ & 0x1) == 0x1;
        }

        public final responseCode getResponseCode() {
            return responseCode_;
        }

        public final boolean hasMessage() {
            return (bitField0_ & 0x2) == 0x2;
        }

        public final String getMessage() {
            return PushMessage.toStringUtf8(message_);
        }

        public final ByteString getMessageBytes() {
            return PushMessage.toBytes(message_);
        }

        public final boolean hasInfo() {
            return (bitField0_ & 0x4) == 0x4;
        }

        public final Info getInfo() {
            return info_;
        }

        /**
         * Returns the message itself, since an Info also serves as its own read-only view.
         */
        public final PushResponseInfoOrBuilder getInfoOrBuilder() {
            return info_;
        }

        /**
         * Writes fields 1, 2 and 3, then unknown fields, so an unknown enum number kept as field 1
         * comes out after info, not in its original place.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (hasResponseCode()) output.writeEnum(1, responseCode_.getNumber());
            if (hasMessage()) output.writeBytes(2, getMessageBytes());
            if (hasInfo()) output.writeMessage(3, info_);
            unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo field for field. A set SUCCESS counts 2 bytes (tag 0x08, varint 0),
         * and message "hi" counts 4 (tag 0x12, length 2, two bytes).
         */
        public final int getSerializedSize() {
            int size = 0;
            if (hasResponseCode()) size += CodedOutputStream.computeEnumSize(1, responseCode_.getNumber());
            if (hasMessage()) size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
            if (hasInfo()) size += CodedOutputStream.computeMessageSize(3, info_);
            return size + unknownFields.getSerializedSize();
        }

        /**
         * Wire enum whose one constant, SUCCESS, has the number 0; its descriptor is the enum
         * added to PushResponse in the static block.
         */
        public enum responseCode implements ProtocolMessageEnum {
            SUCCESS(0);

            private static final Internal.EnumLiteMap<responseCode> internalValueMap = new ResponseCodeMap();

            private final int value;

            responseCode(int value) {
                this.value = value;
            }

            /** The constant with this wire number, or null when the enum has none. */
            public static responseCode valueOf(int value) {
                // Only 0 maps to a constant; the stream constructor relies on null for every other
                // number.
                return value == 0 ? SUCCESS : null;
            }

            public static Internal.EnumLiteMap<responseCode> internalGetValueMap() {
                return internalValueMap;
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return pushResponseDescriptor.getEnumTypes().get(0);
            }

            public final int getNumber() {
                return value;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Relies on declaration order matching the descriptor's value order; ordinal 0 is
                // SUCCESS at index 0.
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }
        }

        /**
         * Nested message read, stored and written the same way as PushResponse, with presence bits
         * 0x01 to 0x10 and a Builder of its own.
         */
        public static final class Info extends GeneratedMessage implements PushResponseInfoOrBuilder {
            public static final Parser<Info> PARSER = new PushResponseInfoParser();

            /**
             * The shared empty Info: PushResponse.info_ starts as this object, and
             * Builder.mergeFrom(Info) returns at once when it is passed.
             */
            private static final Info defaultInstance = new Info();

            public static Info getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * Copies the prototype's set fields into a new Builder; PushResponse's stream
             * constructor uses it to merge a repeated info field.
             */
            public static Builder newBuilder(Info prototype) {
                return new Builder().mergeFrom(prototype);
            }

            private final UnknownFieldSet unknownFields;
            int bitField0_;
            int launchPolicy_;
            int tagPolicy_;
            /**
             * A String after setTags and a ByteString after parsing; getTags and getTagsBytes
             * convert between them on each call.
             */
            Object tags_ = "";
            int tagRemainCount_;
            Object deviceTokens_ = "";

            private Info() {
                unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            /**
             * Takes the unknown fields from the builder; buildPartial copies the field values and
             * bits afterwards.
             */
            private Info(Builder builder) {
                super(builder);
                unknownFields = builder.getUnknownFields();
            }

            /**
             * Tags 0x08, 0x10 and 0x20 are varint fields 1, 2 and 4; 0x1a and 0x2a are
             * length-delimited fields 3 and 5.
             */
            Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
                UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 0x08:
                                // A scalar read twice keeps the last value, as for every field in
                                // this loop.
                                launchPolicy_ = input.readInt32();
                                bitField0_ |= 0x01;
                                break;
                            case 0x10:
                                tagPolicy_ = input.readInt32();
                                bitField0_ |= 0x02;
                                break;
                            case 0x1a:
                                tags_ = input.readBytes();
                                bitField0_ |= 0x04;
                                break;
                            case 0x20:
                                tagRemainCount_ = input.readInt32();
                                bitField0_ |= 0x08;
                                break;
                            case 0x2a:
                                deviceTokens_ = input.readBytes();
                                bitField0_ |= 0x10;
                                break;
                            default:
                                if (!parseUnknownField(input, unknown, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (IOException e) {
                    // Thrown by parseFailure with this partial Info attached.
                    throw PushMessage.parseFailure(e, this);
                } finally {
                    unknownFields = unknown.build();
                }
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public final Info getDefaultInstanceForType() {
                return defaultInstance;
            }

            public final Parser<Info> getParserForType() {
                return PARSER;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return infoDescriptor;
            }

            protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return infoFieldAccessorTable.ensureFieldAccessorsInitialized(Info.class, Builder.class);
            }

            public final Builder newBuilderForType() {
                return new Builder();
            }

            /**
             * Passes the parent on, so a builder made for a containing builder reports its changes
             * to that parent.
             */
            protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                return new Builder(parent);
            }

            public final Builder toBuilder() {
                return newBuilder(this);
            }

            public final boolean isInitialized() {
                return true;
            }

            public final boolean hasLaunchPolicy() {
                return (bitField0_ & 0x01) == 0x01;
            }

            public final int getLaunchPolicy() {
                return launchPolicy_;
            }

            public final boolean hasTagPolicy() {
                return (bitField0_ & 0x02) == 0x02;
            }

            public final int getTagPolicy() {
                return tagPolicy_;
            }

            public final boolean hasTags() {
                return (bitField0_ & 0x04) == 0x04;
            }

            public final String getTags() {
                return PushMessage.toStringUtf8(tags_);
            }

            public final ByteString getTagsBytes() {
                return PushMessage.toBytes(tags_);
            }

            public final boolean hasTagRemainCount() {
                return (bitField0_ & 0x08) == 0x08;
            }

            public final int getTagRemainCount() {
                return tagRemainCount_;
            }

            public final boolean hasDeviceTokens() {
                return (bitField0_ & 0x10) == 0x10;
            }

            public final String getDeviceTokens() {
                return PushMessage.toStringUtf8(deviceTokens_);
            }

            public final ByteString getDeviceTokensBytes() {
                return PushMessage.toBytes(deviceTokens_);
            }

            /**
             * Writes fields 1 to 5 in number order when present, then the unknown fields.
             */
            public final void writeTo(CodedOutputStream output) throws IOException {
                if (hasLaunchPolicy()) output.writeInt32(1, launchPolicy_);
                if (hasTagPolicy()) output.writeInt32(2, tagPolicy_);
                if (hasTags()) output.writeBytes(3, getTagsBytes());
                if (hasTagRemainCount()) output.writeInt32(4, tagRemainCount_);
                if (hasDeviceTokens()) output.writeBytes(5, getDeviceTokensBytes());
                unknownFields.writeTo(output);
            }

            public final int getSerializedSize() {
                int size = 0;
                // launchPolicy 3 counts 2 bytes (tag 0x08, varint 3); -1 counts 11, since a
                // negative int32 is written as a ten-byte varint.
                if (hasLaunchPolicy()) size += CodedOutputStream.computeInt32Size(1, launchPolicy_);
                if (hasTagPolicy()) size += CodedOutputStream.computeInt32Size(2, tagPolicy_);
                // tags "ab" counts 4 bytes: tag 0x1a, length 2 and two bytes.
                if (hasTags()) size += CodedOutputStream.computeBytesSize(3, getTagsBytes());
                if (hasTagRemainCount()) size += CodedOutputStream.computeInt32Size(4, tagRemainCount_);
                if (hasDeviceTokens()) size += CodedOutputStream.computeBytesSize(5, getDeviceTokensBytes());
                return size + unknownFields.getSerializedSize();
            }

            /** Mutable Info; bitField0_ holds the same presence bits as the message. */
            public static final class Builder extends GeneratedMessage.Builder<Builder>
                    implements PushResponseInfoOrBuilder {
                /**
                 * Same bits and fields as Info's; buildPartial copies them across one by one.
                 */
                private int bitField0_;
                private int launchPolicy_;
                private int tagPolicy_;
                private Object tags_ = "";
                private int tagRemainCount_;
                private Object deviceTokens_ = "";

                Builder() {
                }

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                }

                protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return infoFieldAccessorTable.ensureFieldAccessorsInitialized(Info.class, Builder.class);
                }

                public final Descriptors.Descriptor getDescriptorForType() {
                    return infoDescriptor;
                }

                public final Info getDefaultInstanceForType() {
                    return defaultInstance;
                }

                /**
                 * super.clear() also drops the unknown fields; the lines below reset every value
                 * to its initializer and clear all presence bits.
                 */
                public final Builder clear() {
                    super.clear();
                    bitField0_ = 0;
                    launchPolicy_ = 0;
                    tagPolicy_ = 0;
                    tags_ = "";
                    tagRemainCount_ = 0;
                    deviceTokens_ = "";
                    return this;
                }

                /**
                 * Takes a snapshot through buildPartial and merges it into a new builder, which
                 * has no parent.
                 */
                public final Builder clone() {
                    return new Builder().mergeFrom(buildPartial());
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Same as buildPartial, since isInitialized is always true.
                 */
                public final Info build() {
                    return buildPartial();
                }

                /**
                 * onBuilt marks the builder clean, so its next change notifies a parent again.
                 */
                public final Info buildPartial() {
                    Info result = new Info(this);
                    result.bitField0_ = bitField0_;
                    result.launchPolicy_ = launchPolicy_;
                    result.tagPolicy_ = tagPolicy_;
                    result.tags_ = tags_;
                    result.tagRemainCount_ = tagRemainCount_;
                    result.deviceTokens_ = deviceTokens_;
                    onBuilt();
                    return result;
                }

                /**
                 * Info goes to the typed merge; any other message goes to the base class's
                 * descriptor-based merge, which throws when the descriptor differs.
                 */
                public final Builder mergeFrom(Message other) {
                    if (other instanceof Info) {
                        return mergeFrom((Info) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /** Copies the fields set in other over this builder's. */
                public final Builder mergeFrom(Info other) {
                    // An identity check: merging the shared empty Info changes nothing, while any
                    // other Info with no bits set copies no field but still merges its unknown
                    // fields.
                    if (other == defaultInstance) return this;
                    // With this builder holding launchPolicy 1 and other holding launchPolicy 2
                    // and no tags, the result has launchPolicy 2 and keeps its own tags.
                    if (other.hasLaunchPolicy()) setLaunchPolicy(other.getLaunchPolicy());
                    if (other.hasTagPolicy()) setTagPolicy(other.getTagPolicy());
                    if (other.hasTags()) {
                        // The raw field is copied, String or ByteString, without a UTF-8 conversion.
                        bitField0_ |= 0x04;
                        tags_ = other.tags_;
                    }
                    if (other.hasTagRemainCount()) setTagRemainCount(other.getTagRemainCount());
                    if (other.hasDeviceTokens()) {
                        bitField0_ |= 0x10;
                        deviceTokens_ = other.deviceTokens_;
                    }
                    // Runs even when no field was copied; unknown fields merge after the known
                    // ones.
                    onChanged();
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                public final boolean hasLaunchPolicy() {
                    return (bitField0_ & 0x01) == 0x01;
                }

                public final int getLaunchPolicy() {
                    return launchPolicy_;
                }

                /**
                 * Every setter sets its presence bit, so setting 0 still makes hasLaunchPolicy
                 * true and writes the field.
                 */
                public final Builder setLaunchPolicy(int value) {
                    bitField0_ |= 0x01;
                    launchPolicy_ = value;
                    onChanged();
                    return this;
                }

                public final boolean hasTagPolicy() {
                    return (bitField0_ & 0x02) == 0x02;
                }

                public final int getTagPolicy() {
                    return tagPolicy_;
                }

                public final Builder setTagPolicy(int value) {
                    bitField0_ |= 0x02;
                    tagPolicy_ = value;
                    onChanged();
                    return this;
                }

                public final boolean hasTags() {
                    return (bitField0_ & 0x04) == 0x04;
                }

                /**
                 * Converts a parsed ByteString on every call and never stores the String back.
                 */
                public final String getTags() {
                    return PushMessage.toStringUtf8(tags_);
                }

                public final ByteString getTagsBytes() {
                    return PushMessage.toBytes(tags_);
                }

                /**
                 * Null is refused up front so that tags_ never holds null, which toStringUtf8 and
                 * toBytes would fail on.
                 */
                public final Builder setTags(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x04;
                    tags_ = value;
                    onChanged();
                    return this;
                }

                public final boolean hasTagRemainCount() {
                    return (bitField0_ & 0x08) == 0x08;
                }

                public final int getTagRemainCount() {
                    return tagRemainCount_;
                }

                public final Builder setTagRemainCount(int value) {
                    bitField0_ |= 0x08;
                    tagRemainCount_ = value;
                    onChanged();
                    return this;
                }

                public final boolean hasDeviceTokens() {
                    return (bitField0_ & 0x10) == 0x10;
                }

                public final String getDeviceTokens() {
                    return PushMessage.toStringUtf8(deviceTokens_);
                }

                public final ByteString getDeviceTokensBytes() {
                    return PushMessage.toBytes(deviceTokens_);
                }

                /**
                 * Same null rule as setTags, for deviceTokens_.
                 */
                public final Builder setDeviceTokens(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x10;
                    deviceTokens_ = value;
                    onChanged();
                    return this;
                }
            }
        }
    }
}

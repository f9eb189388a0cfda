/*
 * Builds a PushResponse field by field before turning it into a finished message. Three fields (a
 * response code, a text message and a nested Info message) each have a bit in bitField0 that
 * records whether the field was set. Clear methods drop the bit and restore defaults, while merge
 * methods copy only fields the source reports as present. buildPartial copies the values and
 * presence bits into a new message, and build adds the message's initialization check. Info is
 * held either directly or, once getInfoFieldBuilder runs, through a nested field builder, and each
 * Info accessor checks which form is active.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

public final class PushResponseBuilder extends GeneratedMessage.Builder
  implements PushResponseOrBuilder
{
  /**
   * Presence bits: 0x1 marks the response code, 0x2 the message and 0x4 the info; the has methods
   * test exactly these bits.
   */
  private int bitField0;
  private MessageResponse.PushResponse.responseCode responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
  /**
   * Holds either a String or a ByteString; getMessage and getMessageBytes convert on demand and
   * store the converted form back here.
   */
  private Object message = "";
  private MessageResponse.PushResponse.Info info = MessageResponse.PushResponse.Info.getDefaultInstance();
  /**
   * Nested builder for Info, created only on demand by getInfoFieldBuilder.
   */
  private SingleFieldBuilder infoBuilder;

  PushResponseBuilder()
  {
    initFieldBuilders();
  }

  private static Descriptors.Descriptor getDescriptor()
  {
    return MessageResponse.pushResponseDescriptor;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return MessageResponse.pushResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MessageResponse.PushResponse.class, PushResponseBuilder.class);
  }

  private void initFieldBuilders()
  {
    // When the message class requires field builders, the Info builder is created at construction
    // instead of on first use.
    if (MessageResponse.PushResponse.alwaysUseFieldBuilders)
      getInfoFieldBuilder();
  }

  private static PushResponseBuilder create()
  {
    return new PushResponseBuilder();
  }

  public final PushResponseBuilder clear()
  {
    return resetFields();
  }

  private PushResponseBuilder resetFields()
  {
    super.clear();
    this.responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
    // Each mask clears one presence bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears 0x2 and
    // 0xFFFFFFFB clears 0x4.
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    this.message = "";
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    // An existing nested builder is cleared in place rather than replaced, so it stays attached to
    // this builder.
    if (this.infoBuilder == null)
      this.info = MessageResponse.PushResponse.Info.getDefaultInstance();
    else
      this.infoBuilder.clear();
    this.bitField0 = (0xFFFFFFFB & this.bitField0);
    return this;
  }

  public final PushResponseBuilder clone()
  {
    // Copies by building a partial message from the current state and merging it into a fresh
    // builder, so fields that are unset here stay unset in the copy.
    return create().mergePushResponse(buildPartial());
  }

  public final Descriptors.Descriptor getDescriptorForType()
  {
    return MessageResponse.pushResponseDescriptor;
  }

  public final MessageResponse.PushResponse getDefaultInstanceForType()
  {
    return MessageResponse.PushResponse.getDefaultInstance();
  }

  public final MessageResponse.PushResponse build()
  {
    MessageResponse.PushResponse result = buildPartial();
    // The check uses the built message's own isInitialized; on failure the caller gets the
    // standard uninitialized-message exception.
    if (!result.isInitialized())
      throw newUninitializedMessageException(result);
    return result;
  }

  public final MessageResponse.PushResponse buildPartial()
  {
    // Values are copied even when their bit is clear; only the copied bits to_bitField0_ tell the message
    // which fields are present.
    MessageResponse.PushResponse result = new MessageResponse.PushResponse(this, (byte)0);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1)
      to_bitField0_ = 0x1;
    result.responseCode_ = this.responseCode;
    if ((from_bitField0_ & 0x2) == 2)
      to_bitField0_ |= 2;
    result.message_ = this.message;
    if ((from_bitField0_ & 0x4) == 4)
      to_bitField0_ |= 4;
    // Uses the nested builder's result when one is active; otherwise the stored Info value is
    // used.
    if (this.infoBuilder == null)
      result.info_ = this.info;
    else
      result.info_ = (MessageResponse.PushResponse.Info)this.infoBuilder.build();
    // Only the bits that were set are carried over; for example, bitField0 = 0x5 yields a message
    // reporting response code and info as present and message as absent.
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public final PushResponseBuilder mergeFrom(Message other)
  {
    // A PushResponse takes the field-aware merge, and any other message type falls back to the
    // base class merge.
    if ((other instanceof MessageResponse.PushResponse))
      return mergePushResponse((MessageResponse.PushResponse)other);
    super.mergeFrom(other);
    return this;
  }

  public final PushResponseBuilder mergePushResponse(MessageResponse.PushResponse other)
  {
    // Merging the shared default instance would change nothing, so the method returns at once.
    if (other == MessageResponse.PushResponse.getDefaultInstance())
      return this;
    if (other.hasResponseCode())
      setResponseCode(other.getResponseCode());
    if (other.hasMessage())
    {
      // The message is copied in its stored form, String or ByteString, without conversion.
      this.bitField0 |= 2;
      this.message = other.message_;
      onChanged();
    }
    if (other.hasInfo())
      mergeInfo(other.getInfo());
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  public final PushResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    MessageResponse.PushResponse parsedMessage = null;
    try
    {
      parsedMessage = MessageResponse.PushResponse.PARSER.parsePartialFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e)
    {
      // The part of the message read before the error is still merged in the finally block before
      // the exception propagates.
      parsedMessage = (MessageResponse.PushResponse)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      // Null only when parsing failed before any partial message was produced.
      if (parsedMessage != null)
        mergePushResponse(parsedMessage);
    }
    return this;
  }

  public final boolean hasResponseCode()
  {
    return (0x1 & this.bitField0) == 1;
  }

  public final MessageResponse.PushResponse.responseCode getResponseCode()
  {
    return this.responseCode;
  }

  private PushResponseBuilder setResponseCode(MessageResponse.PushResponse.responseCode value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 1;
    this.responseCode = value;
    onChanged();
    return this;
  }

  private PushResponseBuilder clearResponseCode()
  {
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    // Clearing stores SUCCESS again, so getResponseCode returns SUCCESS while hasResponseCode is
    // false.
    this.responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
    onChanged();
    return this;
  }

  public final boolean hasMessage()
  {
    return (0x2 & this.bitField0) == 2;
  }

  public final String getMessage()
  {
    Object ref = this.message;
    // A ByteString is decoded as UTF-8 once and the String replaces it, so later calls skip the
    // decode.
    if (!(ref instanceof String))
    {
      String s = ((ByteString)ref).toStringUtf8();
      this.message = s;
      return s;
    }
    return (String)ref;
  }

  public final ByteString getMessageBytes()
  {
    Object ref = this.message;
    if ((ref instanceof String))
    {
      // Encodes the String as UTF-8 once and caches the bytes, the reverse of getMessage.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.message = b;
      return b;
    }
    return (ByteString)ref;
  }

  private PushResponseBuilder setMessage(String value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.message = value;
    onChanged();
    return this;
  }

  private PushResponseBuilder clearMessage()
  {
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    // Resets to the default instance's message, so a cleared value matches the default message.
    this.message = MessageResponse.PushResponse.getDefaultInstance().getMessage();
    onChanged();
    return this;
  }

  private PushResponseBuilder setMessageBytes(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.message = value;
    onChanged();
    return this;
  }

  public final boolean hasInfo()
  {
    return (0x4 & this.bitField0) == 4;
  }

  public final MessageResponse.PushResponse.Info getInfo()
  {
    if (this.infoBuilder == null)
      return this.info;
    return (MessageResponse.PushResponse.Info)this.infoBuilder.getMessage();
  }

  private PushResponseBuilder setInfo(MessageResponse.PushResponse.Info value)
  {
    // Without a nested builder the value is stored directly and null is rejected here; with one,
    // the nested builder receives the value.
    if (this.infoBuilder == null)
    {
      if (value == null)
        throw new NullPointerException();
      this.info = value;
      onChanged();
    }
    else
    {
      this.infoBuilder.setMessage(value);
    }
    this.bitField0 |= 4;
    return this;
  }

  private PushResponseBuilder setInfo(MessageResponse.PushResponse.Info.Builder builderForValue)
  {
    if (this.infoBuilder == null)
    {
      // The passed builder is built immediately, so later edits to it do not reach this field.
      this.info = builderForValue.build();
      onChanged();
    }
    else
    {
      this.infoBuilder.setMessage(builderForValue.build());
    }
    this.bitField0 |= 4;
    return this;
  }

  private PushResponseBuilder mergeInfo(MessageResponse.PushResponse.Info value)
  {
    if (this.infoBuilder == null)
    {
      // Merges into the existing Info only when one is set and is not the default instance;
      // otherwise the incoming value simply replaces it.
      if (((this.bitField0 & 0x4) == 4) && (this.info != MessageResponse.PushResponse.Info.getDefaultInstance()))
        this.info = MessageResponse.PushResponse.Info.newBuilder(this.info).mergeFrom(value).buildPartial();
      else
        this.info = value;
      onChanged();
    }
    else
    {
      this.infoBuilder.mergeFrom(value);
    }
    this.bitField0 |= 4;
    return this;
  }

  private PushResponseBuilder clearInfo()
  {
    if (this.infoBuilder == null)
    {
      this.info = MessageResponse.PushResponse.Info.getDefaultInstance();
      onChanged();
    }
    else
    {
      this.infoBuilder.clear();
    }
    this.bitField0 = (0xFFFFFFFB & this.bitField0);
    return this;
  }

  private MessageResponse.PushResponse.Info.Builder getInfoBuilder()
  {
    // Asking for the mutable Info builder marks Info as present even if nothing is then changed on
    // it.
    this.bitField0 |= 4;
    onChanged();
    return (MessageResponse.PushResponse.Info.Builder)getInfoFieldBuilder().getBuilder();
  }

  public final PushResponseInfoOrBuilder getInfoOrBuilder()
  {
    // Gives a read view without forcing a nested builder to be created.
    if (this.infoBuilder != null)
      return (PushResponseInfoOrBuilder)this.infoBuilder.getMessageOrBuilder();
    return this.info;
  }

  private SingleFieldBuilder getInfoFieldBuilder()
  {
    if (this.infoBuilder == null)
    {
      this.infoBuilder = new SingleFieldBuilder(this.info, getParentForChildren(), isClean());
      // Once the nested builder owns the value, info is set to null, so every accessor checks
      // infoBuilder first.
      this.info = null;
    }
    return this.infoBuilder;
  }
}

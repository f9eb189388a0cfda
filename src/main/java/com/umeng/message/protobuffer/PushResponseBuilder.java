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
   * Presence bits: 0x1 responseCode, 0x2 message, 0x4 info. A field counts as set only when its
   * bit is on.
   */
  private int bitField0;
  private MessageResponse.PushResponse.responseCode responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
  /**
   * Holds either a String or a ByteString; each getter converts on demand and caches the converted
   * form here.
   */
  private Object message = "";
  private MessageResponse.PushResponse.Info info = MessageResponse.PushResponse.Info.getDefaultInstance();
  /**
   * Once created, this owns the info value and the info field is set to null, so every read must
   * check this first.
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

  /**
   * Creates the nested info builder up front only when the message class asks for it; otherwise it
   * is created lazily.
   */
  private void initFieldBuilders()
  {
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

  /**
   * Each field is reset to its default and its presence bit cleared, e.g. 0xFFFFFFFE clears bit
   * 0x1.
   */
  private PushResponseBuilder resetFields()
  {
    super.clear();
    this.responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    this.message = "";
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    if (this.infoBuilder == null)
      this.info = MessageResponse.PushResponse.Info.getDefaultInstance();
    else
      this.infoBuilder.clear();
    this.bitField0 = (0xFFFFFFFB & this.bitField0);
    return this;
  }

  public final PushResponseBuilder clone()
  {
    // Copies through a built snapshot, so the clone shares no mutable nested builder with this
    // one.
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
    MessageResponse.PushResponse localPushResponse = buildPartial();
    // Never throws for this type, because isInitialized always returns true here; it is kept for
    // the builder contract.
    if (!localPushResponse.isInitialized())
      throw newUninitializedMessageException(localPushResponse);
    return localPushResponse;
  }

  public final MessageResponse.PushResponse buildPartial()
  {
    // Values are copied even when their bit is clear; only the copied bits j tell the message
    // which fields are present.
    MessageResponse.PushResponse localPushResponse = new MessageResponse.PushResponse(this, (byte)0);
    int i = this.bitField0;
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0x1;
    localPushResponse.responseCode_ = this.responseCode;
    if ((i & 0x2) == 2)
      j |= 2;
    localPushResponse.message_ = this.message;
    if ((i & 0x4) == 4)
      j |= 4;
    if (this.infoBuilder == null)
      localPushResponse.info_ = this.info;
    else
      localPushResponse.info_ = (MessageResponse.PushResponse.Info)this.infoBuilder.build();
    localPushResponse.bitField0_ = j;
    // Tells the base builder a message was built from it.
    onBuilt();
    return localPushResponse;
  }

  public final PushResponseBuilder mergeFrom(Message paramMessage)
  {
    if ((paramMessage instanceof MessageResponse.PushResponse))
      return mergePushResponse((MessageResponse.PushResponse)paramMessage);
    super.mergeFrom(paramMessage);
    return this;
  }

  public final PushResponseBuilder mergePushResponse(MessageResponse.PushResponse paramPushResponse)
  {
    // Merging the default instance changes nothing, so it returns early.
    if (paramPushResponse == MessageResponse.PushResponse.getDefaultInstance())
      return this;
    if (paramPushResponse.hasResponseCode())
      setResponseCode(paramPushResponse.getResponseCode());
    if (paramPushResponse.hasMessage())
    {
      this.bitField0 |= 2;
      // Copies the raw field, String or ByteString, without forcing a UTF-8 conversion.
      this.message = paramPushResponse.message_;
      onChanged();
    }
    if (paramPushResponse.hasInfo())
      mergeInfo(paramPushResponse.getInfo());
    mergeUnknownFields(paramPushResponse.getUnknownFields());
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  public final PushResponseBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Whatever was parsed before a failure is still merged in the finally block, and the exception
    // is rethrown afterwards.
    MessageResponse.PushResponse localPushResponse1 = null;
    try
    {
      localPushResponse1 = (MessageResponse.PushResponse)MessageResponse.PushResponse.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // Keeps the partly parsed message so the fields read so far are not lost.
      localPushResponse1 = (MessageResponse.PushResponse)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    }
    finally
    {
      if (localPushResponse1 != null)
        mergePushResponse(localPushResponse1);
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

  private PushResponseBuilder setResponseCode(MessageResponse.PushResponse.responseCode paramresponseCode)
  {
    if (paramresponseCode == null)
      throw new NullPointerException();
    this.bitField0 |= 1;
    this.responseCode = paramresponseCode;
    onChanged();
    return this;
  }

  private PushResponseBuilder clearResponseCode()
  {
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    this.responseCode = MessageResponse.PushResponse.responseCode.SUCCESS;
    onChanged();
    return this;
  }

  public final boolean hasMessage()
  {
    return (0x2 & this.bitField0) == 2;
  }

  /**
   * Decodes a cached ByteString once and stores the String, so later calls skip decoding.
   */
  public final String getMessage()
  {
    Object localObject = this.message;
    if (!(localObject instanceof String))
    {
      String str = ((ByteString)localObject).toStringUtf8();
      this.message = str;
      return str;
    }
    return (String)localObject;
  }

  /**
   * Encodes a String as UTF-8 once and caches the bytes.
   */
  public final ByteString getMessageBytes()
  {
    Object localObject = this.message;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.message = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  private PushResponseBuilder setMessage(String paramString)
  {
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.message = paramString;
    onChanged();
    return this;
  }

  private PushResponseBuilder clearMessage()
  {
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    // Resets to the default instance's message, which matches the empty string set in resetFields.
    this.message = MessageResponse.PushResponse.getDefaultInstance().getMessage();
    onChanged();
    return this;
  }

  private PushResponseBuilder setMessageBytes(ByteString paramByteString)
  {
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.message = paramByteString;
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

  private PushResponseBuilder setInfo(MessageResponse.PushResponse.Info paramInfo)
  {
    if (this.infoBuilder == null)
    {
      if (paramInfo == null)
        throw new NullPointerException();
      this.info = paramInfo;
      onChanged();
    }
    else
    {
      this.infoBuilder.setMessage(paramInfo);
    }
    // The bit is set after either path, so hasInfo is true even if the value equals the default.
    this.bitField0 |= 4;
    return this;
  }

  private PushResponseBuilder setInfo(MessageResponse.PushResponse.Info.Builder paramBuilder)
  {
    if (this.infoBuilder == null)
    {
      this.info = paramBuilder.build();
      onChanged();
    }
    else
    {
      this.infoBuilder.setMessage(paramBuilder.build());
    }
    this.bitField0 |= 4;
    return this;
  }

  private PushResponseBuilder mergeInfo(MessageResponse.PushResponse.Info paramInfo)
  {
    if (this.infoBuilder == null)
    {
      // Merges into the existing info only when it is present and not the default instance;
      // otherwise the argument is used as is.
      if (((this.bitField0 & 0x4) == 4) && (this.info != MessageResponse.PushResponse.Info.getDefaultInstance()))
        this.info = MessageResponse.PushResponse.Info.newBuilder(this.info).mergeFrom(paramInfo).buildPartial();
      else
        this.info = paramInfo;
      onChanged();
    }
    else
    {
      this.infoBuilder.mergeFrom(paramInfo);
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

  /**
   * Asking for the nested builder marks info as present, even if nothing is then changed.
   */
  private MessageResponse.PushResponse.Info.Builder getInfoBuilder()
  {
    this.bitField0 |= 4;
    onChanged();
    return (MessageResponse.PushResponse.Info.Builder)getInfoFieldBuilder().getBuilder();
  }

  /**
   * Returns the live builder view while one exists, otherwise the stored message.
   */
  public final PushResponseInfoOrBuilder getInfoOrBuilder()
  {
    if (this.infoBuilder != null)
      return (PushResponseInfoOrBuilder)this.infoBuilder.getMessageOrBuilder();
    return this.info;
  }

  private SingleFieldBuilder getInfoFieldBuilder()
  {
    if (this.infoBuilder == null)
    {
      // Hands the current value to the field builder; isClean tells it whether changes still need
      // reporting to the parent.
      this.infoBuilder = new SingleFieldBuilder(this.info, getParentForChildren(), isClean());
      this.info = null;
    }
    return this.infoBuilder;
  }
}

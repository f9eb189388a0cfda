/*
 * Read-only view shared by PushResponse messages and PushResponseBuilder: presence checks and
 * getters for the response code, the text message (as a String or as bytes) and the nested Info.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface PushResponseOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasResponseCode();

  public abstract MessageResponse.PushResponse.responseCode getResponseCode();

  public abstract boolean hasMessage();

  public abstract String getMessage();

  public abstract ByteString getMessageBytes();

  public abstract boolean hasInfo();

  public abstract MessageResponse.PushResponse.Info getInfo();

  public abstract PushResponseInfoOrBuilder getInfoOrBuilder();
}

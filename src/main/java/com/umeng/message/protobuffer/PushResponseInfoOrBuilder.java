/*
 * Read-only view shared by Info messages and their builders, covering launch policy, tag policy,
 * tags, remaining tag count and device tokens. Each field has a presence check, and the two text
 * fields are also offered as raw bytes.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface PushResponseInfoOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasLaunchPolicy();

  public abstract int getLaunchPolicy();

  public abstract boolean hasTagPolicy();

  public abstract int getTagPolicy();

  public abstract boolean hasTags();

  public abstract String getTags();

  public abstract ByteString getTagsBytes();

  public abstract boolean hasTagRemainCount();

  public abstract int getTagRemainCount();

  public abstract boolean hasDeviceTokens();

  public abstract String getDeviceTokens();

  public abstract ByteString getDeviceTokensBytes();
}

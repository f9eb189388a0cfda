/*
 * Supplies the parse step for the nested Info of a push response: each call builds a
 * MessageResponse.PushResponse.Info directly from the coded input stream.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class PushResponseInfoParser extends AbstractParser
{
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new MessageResponse.PushResponse.Info(input, extensionRegistry, (byte)0);
  }
}

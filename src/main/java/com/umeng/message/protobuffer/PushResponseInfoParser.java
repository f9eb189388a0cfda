package com.umeng.message.protobuffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Parses one PushResponse.Info from a coded stream via its stream constructor.
 */
final class PushResponseInfoParser extends AbstractParser
{
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    return new MessageResponse.PushResponse.Info(paramCodedInputStream, paramExtensionRegistryLite, (byte)0);
  }
}

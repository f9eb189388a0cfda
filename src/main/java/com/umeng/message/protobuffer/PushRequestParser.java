/*
 * Supplies the parse step for push requests: each call builds a PushMessage.PushRequest that reads
 * its own fields from the coded input stream.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class PushRequestParser extends AbstractParser
{
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new PushMessage.PushRequest(input, extensionRegistry, (byte)0);
  }
}

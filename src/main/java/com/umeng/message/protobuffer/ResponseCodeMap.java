/*
 * Maps a wire number to its responseCode constant by delegating to responseCode.valueOf, for
 * protobuf enum lookup.
 */
package com.umeng.message.protobuffer;

import com.google.protobuf.Internal;

final class ResponseCodeMap
  implements Internal.EnumLiteMap
{
  public final Internal.EnumLite findValueByNumber(int number)
  {
    return MessageResponse.PushResponse.responseCode.valueOf(number);
  }
}

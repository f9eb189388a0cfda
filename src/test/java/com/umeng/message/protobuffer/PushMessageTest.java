/*
 * Checks that push requests and responses keep their fields through encoding to protobuf bytes and
 * back, using the package's builders. fullRequest sets the request fields the tests read. The
 * round trips compare those fields, then require that re-encoding gives the same bytes. The
 * response bytes are written by DynamicMessage from the descriptor alone, so the parser is not
 * checked only against its own writer. The last two tests cover a cut-off stream and an encoding
 * format the message doesn't recognise.
 */
package com.umeng.message.protobuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.message.protobuffer.MessageResponse.PushResponse;
import com.umeng.message.protobuffer.PushMessage.PushRequest;
import org.junit.Test;

public class PushMessageTest {
    private static PushRequest fullRequest() {
        return new PushRequestBuilder().setAppKey("key").setDeviceToken("token").setTimestamp(1700000000)
                .setMessageType(3).setAlias("alias").setTag("tag")
                .setEncodingFormat(PushRequest.entityEncodingFormat.JSON)
                .setPayload(ByteString.copyFromUtf8("{\"a\":1}")).build();
    }

    @Test
    public void requestRoundTrip() throws Exception {
        byte[] wire = fullRequest().toByteArray();
        PushRequest read = PushRequest.parseFrom(wire);
        assertEquals("key", read.getAppKey());
        assertEquals("token", read.getDeviceToken());
        assertEquals(1700000000, read.getTimestamp());
        assertEquals(3, read.getMessageType());
        assertEquals("alias", read.getAlias());
        assertEquals("tag", read.getTag());
        assertTrue(read.hasEncodingFormat());
        assertEquals("{\"a\":1}", read.getPayload().toStringUtf8());
        // Copying the parsed message into a fresh builder must give identical bytes, so no field
        // is lost or written in another order.
        assertArrayEquals(wire, new PushRequestBuilder().mergeFrom(read).build().toByteArray());
    }

    @Test
    public void responseWithInfoRoundTrip() throws Exception {
        PushResponse.Info info = PushResponse.Info.newBuilder(PushResponse.Info.getDefaultInstance())
                .setLaunchPolicy(1).setTagPolicy(2).setTags("a,b").setTagRemainCount(61).setDeviceTokens("t1").build();
        // The server's bytes, written from the descriptor alone.
        byte[] wire = DynamicMessage.newBuilder(MessageResponse.pushResponseDescriptor)
                .setField(MessageResponse.pushResponseDescriptor.findFieldByName("response_code"),
                        PushResponse.responseCode.SUCCESS.getValueDescriptor())
                .setField(MessageResponse.pushResponseDescriptor.findFieldByName("message"), "ok")
                .setField(MessageResponse.pushResponseDescriptor.findFieldByName("info"), info)
                .build().toByteArray();
        // Parses with the builder's stream form and an empty extension registry, rather than
        // parseFrom.
        PushResponse read = new PushResponseBuilder()
                .mergeFrom(CodedInputStream.newInstance(wire), ExtensionRegistryLite.getEmptyRegistry()).build();
        assertTrue(read.hasResponseCode());
        assertEquals("ok", read.getMessage());
        assertEquals("a,b", read.getInfo().getTags());
        assertEquals(61, read.getInfo().getTagRemainCount());
        assertEquals("t1", read.getInfo().getDeviceTokens());
        // Re-encoding must match the DynamicMessage bytes, nested info included, so field order
        // agrees with the descriptor.
        assertArrayEquals(wire, read.toByteArray());
    }

    @Test
    public void truncatedRequestThrowsAndKeepsTheFieldsRead() throws Exception {
        byte[] wire = fullRequest().toByteArray();
        PushRequestBuilder builder = new PushRequestBuilder();
        try {
            // Cutting off the last byte must fail the parse. The builder keeps the fields read
            // before the break, such as the tag, but not the payload it was reading.
            builder.mergeFrom(CodedInputStream.newInstance(wire, 0, wire.length - 1),
                    ExtensionRegistryLite.getEmptyRegistry());
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
        assertEquals("tag", builder.getTag());
        assertFalse(builder.hasPayload());
    }

    @Test
    public void unknownEncodingFormatIsNotTakenAsJson() throws Exception {
        // A wire form whose encoding format has a value the message does not recognise.
        byte[] wire = {0x38, 0x01};
        PushRequest read = PushRequest.parseFrom(wire);
        assertFalse(read.hasEncodingFormat());
        // The parser must not report the format as set, yet must write back the same bytes, so the
        // unrecognised value is kept, not dropped.
        assertArrayEquals(wire, read.toByteArray());
    }
}

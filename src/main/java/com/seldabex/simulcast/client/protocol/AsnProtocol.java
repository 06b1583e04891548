package com.seldabex.simulcast.client.protocol;

import com.seldabex.simulcast.messaging.Message;
import com.xpertss.asn1.ASN1ObjectIdentifier;
import com.xpertss.asn1.DERDecoder;
import com.xpertss.asn1.OIDRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DEMP Protocol Implementation.  The DEMP protocol uses ASN1 encoded streams.
 * <p>
 * Every message will be built with the following structure:
 * <ul>
 * <li>Size - unsigned short value represented in a big endian byte order</li>
 * <li>Data - the ASN1 encoded data</li>
 * </ul>
 */
public class AsnProtocol implements Protocol {

    protected Log log = LogFactory.getLog(getClass());

    private OIDRegistry registry = OIDRegistry.getGlobalOIDRegistry();

    public String getName() {
        return "DEMP";
    }

    /**
     * Frame layout is a 2-byte big-endian length followed by the DER bytes. 65535 is the
     * disconnect marker, so the largest usable length is 65534.
     */
    public void send(Message msg, DataOutputStream out) throws IOException {
        if(out != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            msg.encode(baos);

            byte[] output = baos.toByteArray();
            // Past 32767 the length no longer fits a signed short; this only warns.
            if(output.length > 32767) {
                log.warn("Message size of " + output.length + " bytes approaching DEMP limit: " + msg);
            }
            if(output.length > 65534) {
                //this is a FATAL error since this will cause the stream to be corrupt
                log.fatal("Message size of " + output.length + " bytes exceeds DEMP limit: " + msg);
            }

            //Write message as: ( msb short encoded message length, encoded message )
            out.writeShort((short) (output.length & 0xFFFF));
            out.write(output);
            out.flush();
        }
    }

    /**
     * Blocks until a 2-byte length arrives. A length of 0xFFFF is the peer's disconnect marker and
     * yields null, as does a null stream.
     */
    public Message receive(DataInputStream in) throws IOException {
        if(in != null) {
            //Wait here until we receive the message size (msb short).
            final int len = in.readUnsignedShort();

            if(len == 0x0ffff ) {
                //disconnect case
                return null;

            }
            if (len < 0) {
                final IOException ioException =
                    new IOException("Received invalid message size for unknown inbound message: " + len);
                log.fatal("", ioException);
                throw ioException;
            }

            //Read the message into a byte array, which is wrapped in a ByteArrayInputStream
            final byte[] data = new byte[len];
            // Blocks until all len bytes are read; a stream ending early throws EOFException.
            in.readFully(data);
            return decode(new ByteArrayInputStream(data));
        }
        else {
            return null;
        }
    }


    /**
     * The first DER element is an object identifier that selects the message type from the global
     * registry; the rest is decoded into that instance.
     */
    private Message decode(InputStream in) throws IOException {
        DERDecoder dec = new DERDecoder(in);
        ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier();

        dec.readObjectIdentifier(oid);

        Message msg = (Message) registry.getASN1Type(oid);
        dec.readType(msg);

        return msg;
    }
}

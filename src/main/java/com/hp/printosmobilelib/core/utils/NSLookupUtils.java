/*
 * Fetches a DNS TXT record synchronously and returns null on every failure instead of throwing.
 * resolveAPITXT sends a raw TXT query through Android's DnsResolver and waits on a latch for the
 * callback. It then hands the answer bytes to readFirstTxt, which walks the RFC 1035 message with
 * skipName and u16 to pull out the text of the first TXT answer.
 */
package com.hp.printosmobilelib.core.utils;

import android.content.Context;
import android.net.DnsResolver;
import android.os.Build;

import com.hp.printosmobilelib.core.logging.HPLogger;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * DNS lookups through the platform resolver.
 */
public final class NSLookupUtils {

    private static final String TAG = NSLookupUtils.class.getSimpleName();
    /**
     * DNS record type TXT (RFC 1035).
     */
    private static final int TYPE_TXT = 16;
    /**
     * Query class IN (internet), sent together with TYPE_TXT.
     */
    private static final int CLASS_IN = 1;
    /**
     * Longest time resolveAPITXT blocks waiting for the resolver callback.
     */
    private static final long TIMEOUT_SECONDS = 10;

    private NSLookupUtils() {
    }

    /**
     * Blocks until the TXT record of the name is resolved and returns its text (the character
     * strings of the first TXT answer, joined). Null when the lookup fails, times out or has no
     * TXT answer, and on devices older than API 29. Call it off the main thread.
     */
    public static String resolveAPITXT(Context context, String name) {
        // DnsResolver exists only from API 29 (Q), so older devices get null without a query being
        // sent.
        if (name == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        CountDownLatch done = new CountDownLatch(1);
        // The callback writes this value on the resolver's thread, and the latch release makes
        // that write visible to the waiting thread.
        AtomicReference<String> result = new AtomicReference<>();
        try {
            // The null network selects the default network, Runnable::run runs the callback on the
            // thread the resolver delivers on, and the null cancellation signal means the query
            // cannot be cancelled.
            DnsResolver.getInstance().rawQuery(null, name, CLASS_IN, TYPE_TXT, DnsResolver.FLAG_EMPTY,
                    Runnable::run, null, new DnsResolver.Callback<byte[]>() {
                        @Override
                        public void onAnswer(byte[] answer, int rcode) {
                            // Only rcode 0 (no error) is parsed; any other rcode leaves the result
                            // null.
                            if (rcode == 0) {
                                result.set(readFirstTxt(answer));
                            }
                            done.countDown();
                        }

                        @Override
                        public void onError(DnsResolver.DnsException error) {
                            HPLogger.d(TAG, "lookup of " + name + " failed: " + error);
                            done.countDown();
                        }
                    });
            // A callback that arrives after the timeout still sets the result, but nothing reads
            // it.
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        } catch (RuntimeException | LinkageError e) {
            // The resolver is not available in this process.
            HPLogger.d(TAG, "lookup of " + name + " failed: " + e);
            return null;
        }
        return result.get();
    }

    /**
     * Reads the first TXT answer of a DNS response message (RFC 1035 section 4.1).
     */
    static String readFirstTxt(byte[] message) {
        // A message shorter than the 12-byte header has no counts to read.
        if (message == null || message.length < 12) {
            return null;
        }
        // QDCOUNT and ANCOUNT sit at header bytes 4 and 6.
        int questions = u16(message, 4);
        int answers = u16(message, 6);
        int offset = 12;
        for (int i = 0; i < questions; i++) {
            // Each question is a name followed by a 2-byte type and a 2-byte class, hence the +4.
            offset = skipName(message, offset) + 4;
        }
        for (int i = 0; i < answers; i++) {
            offset = skipName(message, offset);
            int type = u16(message, offset);
            // After the name come type (2 bytes), class (2), TTL (4) and RDLENGTH (2), so RDLENGTH
            // is at +8 and RDATA starts at +10.
            int length = u16(message, offset + 8);
            int data = offset + 10;
            if (data + length > message.length) {
                return null;
            }
            if (type == TYPE_TXT) {
                StringBuilder text = new StringBuilder();
                int position = data;
                // TXT RDATA is a run of length-prefixed strings: [2,'a','b',1,'c'] with length 5
                // gives "ab" and then "c", joined as "abc". Math.min keeps a length byte that
                // overstates the remaining bytes inside RDATA.
                while (position < data + length) {
                    int part = message[position] & 0xff;
                    text.append(new String(message, position + 1, Math.min(part, data + length - position - 1),
                            StandardCharsets.UTF_8));
                    position += part + 1;
                }
                return text.toString();
            }
            // Answers of other types are skipped by jumping past their RDATA.
            offset = data + length;
        }
        return null;
    }

    /**
     * Returns the offset just past a name. A zero byte ends the name, and a pointer (top two bits
     * set) takes two bytes and also ends it. Otherwise a label of length bytes plus its length
     * byte is skipped.
     */
    private static int skipName(byte[] message, int offset) {
        while (offset < message.length) {
            int length = message[offset] & 0xff;
            if (length == 0) {
                return offset + 1;
            }
            if ((length & 0xc0) == 0xc0) {
                // A compression pointer ends the name.
                return offset + 2;
            }
            offset += length + 1;
        }
        return offset;
    }

    /**
     * Big-endian read. Reads past the end give 0, so a truncated answer reads as type 0 with empty
     * data instead of throwing.
     */
    private static int u16(byte[] message, int offset) {
        if (offset + 1 >= message.length) {
            return 0;
        }
        return ((message[offset] & 0xff) << 8) | (message[offset + 1] & 0xff);
    }
}

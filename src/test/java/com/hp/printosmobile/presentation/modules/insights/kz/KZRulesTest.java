/*
 * Checks two parsing rules without a backend. KZVideoActivity.getYouTubeVideoId takes the id from
 * both the long watch address and the short link, and gives null for any other address, which the
 * in-app player then plays. KZSupportedFormat.from reads a format name ignoring case, and an
 * unknown name or null gives UNKNOWN.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules opening an item rests on: which player a video address takes, and the formats.
 */
@RunWith(RobolectricTestRunner.class)
public class KZRulesTest {

    @Test
    public void aYouTubeAddressGoesToTheYouTubePlayerAndAnyOtherToTheVideoPlayer() {
        assertEquals("abc123", KZVideoActivity.getYouTubeVideoId("https://www.youtube.com/watch?v=abc123"));
        assertEquals("abc123", KZVideoActivity.getYouTubeVideoId("https://youtu.be/abc123"));
        assertNull(KZVideoActivity.getYouTubeVideoId("https://files.example.com/kz/film.mp4"));
        // A bare file name with no host also gives null.
        assertNull(KZVideoActivity.getYouTubeVideoId("film.mp4"));
    }

    @Test
    public void formatsAreReadIgnoringCaseAndAnUnknownOneIsNoVideo() {
        assertEquals(KZSupportedFormat.VIDEO, KZSupportedFormat.from("Video"));
        assertEquals(KZSupportedFormat.PDF, KZSupportedFormat.from("pdf"));
        assertEquals(KZSupportedFormat.UNKNOWN, KZSupportedFormat.from("pptx"));
        // Null input gives UNKNOWN and does not throw.
        assertEquals(KZSupportedFormat.UNKNOWN, KZSupportedFormat.from(null));
    }
}

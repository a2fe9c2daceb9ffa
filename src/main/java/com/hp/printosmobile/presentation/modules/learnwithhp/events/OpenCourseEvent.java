/*
 * Event carrying a course link string for subscribers that open the course.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OpenCourseEvent extends HPEvent {

    public final String courseLink;

    public OpenCourseEvent(String courseLink) {
        this.courseLink = courseLink;
    }
}

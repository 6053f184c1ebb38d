package com.lansaVo.wowApplication.pojo;

import java.io.Serializable;

/**
 * The choices made before writing a story. It goes to WriteStoryActivity as a Serializable extra,
 * so it must not also be Parcelable.
 */
public class StoryOption implements Serializable {

    private int lessonId;
    private int topicId;
    private String topic;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}

package com.lansaVo.wowApplication.interfaces;

/**
 * Each callback passes the ids of the tapped item and its list position.
 */
public interface AdapterListener {
    void setLikeClick(int storyId);

    void contestLessonClick(int contestId, int position);

    void learnLessonClick(int bookId, int lessonId, int position);
}

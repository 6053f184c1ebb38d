package com.lansaVo.wowApplication.interfaces;

/**
 * Each callback passes the ids of the tapped item; learnLessonClick also passes the learn type.
 */
public interface AdapterListener {
    void setLikeClick(int storyId);

    void contestLessonClick(int lessonId, int bookId);

    void learnLessonClick(int lessonId, int bookId, int learnType);
}

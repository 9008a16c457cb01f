package com.solsanix.hornbill.classroom.entity;

/**
 * Parenting article detail (ParentClass/GetArticleInfo); no field is read.
 */
public class CourseKidsDetailsBean {
}

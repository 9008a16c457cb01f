package com.solsanix.hornbill.classroom.entity;

/**
 * Doc detail (OfficialDoc/GetOfficialDocInfo); no field is read.
 */
public class CourseCategoryDetails {
}

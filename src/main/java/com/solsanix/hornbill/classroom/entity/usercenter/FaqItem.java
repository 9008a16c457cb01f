package com.solsanix.hornbill.classroom.entity.usercenter;

/**
 * FAQ row (AppCommon/GetFaqList); no field is read.
 */
public class FaqItem {
}

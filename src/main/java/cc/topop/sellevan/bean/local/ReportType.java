package cc.topop.sellevan.bean.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import yg.a0_2;

import zg.c_2;

@Retention(RetentionPolicy.SOURCE)
@c_2(AnnotationRetention.SOURCE)
@a0_2(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002"},
   d2 = {"Lcc/topop/sellevan/bean/local/ReportType;", "", "app_oqsRelease"}
)
public @interface ReportType {
}

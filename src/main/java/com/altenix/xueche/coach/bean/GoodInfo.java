/*
 * Empty type with no members, used as IndexGoodAdapter's item type.
 */
package com.altenix.xueche.coach.bean;

public class GoodInfo {
}

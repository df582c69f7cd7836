/*
 * Lists the lowercase property names used with deep links, each string held in value; no
 * string-to-entry lookup is defined here.
 */
package com.dalmefen.phoenix.domain.deeplink

enum class DeepLinkProperty(val value: String) {
    Target("deeplink"),
    GroupId("groupid"),
    DocumentType("documenttype"),
    FromAppShortcut("fromappshortcut"),
    CreditReportTab("creditreporttab"),
    DocumentId("documentid"),
    EnquiryId("enquiryid"),
    Registration("registration"),
    Title("title"),
    Url("url"),
    Auth("auth"),
    CardName("name"),
    AlertId("creditfilealertid"),
    Consented("consented"),
    LocalNotification("fromlocalnotification"),
    ChannelId("channelid"),
    Component("component"),
    AutoOnboard("autoonboard"),
    /**
     * Strings need not follow entry names: MerchantId is just "id".
     */
    MerchantId("id")
}

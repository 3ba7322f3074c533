package cc.topop.sellevan.bean.requestbean

data class ReportUserAgreeReq(
    var agreeType: Int = 0,
    var agreeValue: Int = 0
)

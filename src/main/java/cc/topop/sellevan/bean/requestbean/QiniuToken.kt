package cc.topop.sellevan.bean.requestbean

class QiniuToken

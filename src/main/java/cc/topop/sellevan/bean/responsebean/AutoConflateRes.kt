package cc.topop.sellevan.bean.responsebean

class AutoConflateRes

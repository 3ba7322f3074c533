package cc.topop.sellevan.bean.local

class PostListType

package cc.topop.sellevan.bean.responsebean

class EggGuestResponseBean

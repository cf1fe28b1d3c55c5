package unnamed

/** 余额条出现在哪一页的标题处。 */
class ShowDetail

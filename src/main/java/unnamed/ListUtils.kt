package unnamed

class ListUtils {
    companion object {

        // Splits the list into consecutive sublist views of at most chunkSize elements; the last one may be shorter.
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val totalSize = list.size
            val chunkCount = (totalSize + chunkSize - 1) / chunkSize
            val result = ArrayList<List<T>>(chunkCount)

            var i = 0
            while (i < chunkCount) {
                val start = i * chunkSize
                val end = (start + chunkSize).coerceAtMost(totalSize)
                result.add(list.subList(start, end))
                i++
            }

            return result
        }
    }
}

/*
 * Function object that hands a loaded history list, with its stored page size and completion
 * handler, to DramaWebInterface.dramaHistoryResult.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

class DramaHistoryCallback(private val pageSize: Int, private val callback: CompletionHandler<String>) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        DramaWebInterface.dramaHistoryResult(pageSize, callback, list)
    }
}

/*
 * Adapts a drama type list callback to the web bridge: each delivered list goes to
 * DramaWebInterface.firstHeatTypeResult with the stored page size and completion handler.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

class FirstHeatTypeCallback(private val pageSize: Int, private val handler: CompletionHandler<String>) : (List<DramaTypeItem>) -> Unit {
    override fun invoke(list: List<DramaTypeItem>) {
        DramaWebInterface.firstHeatTypeResult(pageSize, handler, list)
    }
}

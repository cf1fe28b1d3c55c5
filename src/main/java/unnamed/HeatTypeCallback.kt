/*
 * Forwards each delivered drama type list to DramaWebInterface.heatTypeResult, together with the
 * page size and completion handler given at construction.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

class HeatTypeCallback(private val pageSize: Int, private val handler: CompletionHandler<String>) : (List<DramaTypeItem>) -> Unit {
    override fun invoke(list: List<DramaTypeItem>) {
        DramaWebInterface.heatTypeResult(pageSize, handler, list)
    }
}

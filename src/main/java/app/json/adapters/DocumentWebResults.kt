package app.json.adapters

import com.dalmefen.phoenix.domain.document.DocumentGroup

// Outcomes of DocumentWebService's calls. Each sealed result has a network failure (no answer), a
// service failure (an error status) and a success; `documentweb` names them as the callers do.

/** createInsuranceDocument: the document was created. */
class DocumentCreated private constructor() : AdapterHolderB() {
    companion object {
        @JvmField val instance = DocumentCreated()
    }
}

/** createInsuranceDocument: no answer from the backend. */
class DocumentCreateNetworkError private constructor() : AdapterHolderB() {
    companion object {
        @JvmField val instance = DocumentCreateNetworkError()
    }
}

/** createInsuranceDocument: the backend refused or failed. */
class DocumentCreateFailed private constructor() : AdapterHolderB() {
    companion object {
        @JvmField val instance = DocumentCreateFailed()
    }
}

/** deleteDocument: the document was deleted. */
class DocumentDeleted private constructor() : AdapterHolderF() {
    companion object {
        @JvmField val instance = DocumentDeleted()
    }
}

/** deleteDocument: no answer from the backend. */
class DocumentDeleteNetworkError private constructor() : AdapterHolderF() {
    companion object {
        @JvmField val instance = DocumentDeleteNetworkError()
    }
}

/** deleteDocument: the backend refused or failed. */
class DocumentDeleteFailed private constructor() : AdapterHolderF() {
    companion object {
        @JvmField val instance = DocumentDeleteFailed()
    }
}

/** deleteGroup: the group was deleted. */
class GroupDeleted private constructor() : AdapterHolderJ() {
    companion object {
        @JvmField val instance = GroupDeleted()
    }
}

/** deleteGroup: no answer from the backend. */
class GroupDeleteNetworkError private constructor() : AdapterHolderJ() {
    companion object {
        @JvmField val instance = GroupDeleteNetworkError()
    }
}

/** deleteGroup: the backend refused or failed. */
class GroupDeleteFailed private constructor() : AdapterHolderJ() {
    companion object {
        @JvmField val instance = GroupDeleteFailed()
    }
}

/** getGroup: the group as the backend holds it. */
data class GroupLoaded(val group: DocumentGroup) : AdapterHolderR()

/** getGroup: the backend holds no such group (404). */
class GroupNotFound private constructor() : AdapterHolderR() {
    companion object {
        @JvmField val instance = GroupNotFound()
    }
}

/** getGroup: no answer from the backend. */
class GroupLoadNetworkError private constructor() : AdapterHolderR() {
    companion object {
        @JvmField val instance = GroupLoadNetworkError()
    }
}

/** getGroup: the backend failed or answered without a group. */
class GroupLoadFailed private constructor() : AdapterHolderR() {
    companion object {
        @JvmField val instance = GroupLoadFailed()
    }
}

/*
 * Packs many unrelated zero-argument bodies into one lambda class: caseId picks a branch of
 * invoke, and target is cast to whatever type that branch expects. Each branch either computes a
 * value from the target (a job state, a certificate list, a view model, a system service, a list
 * of resource roots) or causes side effects and returns Unit. Target and caseId are fixed at
 * construction, so an instance always runs the same branch, and a target of the wrong type for its
 * caseId fails with a ClassCastException when invoked. The largest branch, case 28, gathers class
 * loader roots by parsing the central directory of each jar that holds a manifest.
 */
package app.compose

import account.AccountFormModel
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import collection.VectorView
import com.melsaria.chrisheria.jmrefactor.screens.calendarexpanded.CalendarExpandedActivity
import com.melsaria.chrisheria.jmrefactor.screens.forgotpassword.ForgotPasswordActivity
import com.melsaria.chrisheria.jmrefactor.screens.home.HomeActivity
import com.melsaria.chrisheria.parts.programs.create.CreateProgramActivity
import connection.SecureConnection
import coroutines.CoroutineHelpers
import databinding.CreateProgramBinding
import dates.DateState
import destinations.Destination
import detail.DetailFragment
import drawing.DrawValue
import errors.BranchMismatchException
import files.ByteReader
import files.ZipStore
import filters.IdFilterArgs
import focus.InvalidationEntry
import focus.InvalidationTracker
import geometry.PackedSize
import geometry.SizeProvider
import home.HomeTab
import home.HomeViewModel
import injection.ParameterList
import input.InputController
import interaction.InteractionTracker
import io.IoUtils
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.time.LocalDate
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import job.JobHandle
import job.PendingState
import layout.LayoutOwner
import layout.SlotState
import library.LibraryViewModel
import material.AnchoredValue
import material.DrawerController
import media.MediaController
import modifier.ModifierNode
import network.NetworkMonitor
import node.NodeLayer
import node.ObserverNode
import node.TreeNode
import params.IdParam
import password.ForgotPasswordViewModel
import paths.PathFactory
import platform.InputSession
import platform.SessionHolder
import segments.Segment
import segments.SegmentState
import tabs.TabItem
import text.TextSearch
import typography.FontSpec
import zip.CentralDirectoryInfo
import zip.ResourceStore
import zip.ZipReader
import zip.ZipRecord

/**
 * The base Lambda is given arity 0, matching Function0; target is held as Any? and only cast
 * inside the chosen branch.
 */
class SwitchLambda3(@JvmField val target: Any?, @JvmField val caseId: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Branches that only cause side effects return this Unit value.
        val unit = Unit
        val receiver = target
        when (caseId) {
            0 -> {
                val state = (receiver as JobHandle).currentState()
                // Any job state other than PendingState is returned cast to CompletedValue; a
                // pending job yields null.
                return (if (state !is PendingState) state else null) as CompletedValue?
            }
            1 -> {
                return (receiver as StateOwner).currentValue
            }
            2 -> {
                // The !! throws a NullPointerException when the connection has no certificate
                // source.
                val source = (receiver as SecureConnection).certificateSource!!
                val iterable = source.certificates() as Iterable<*>
                // Presizes the list to the collection's size when it is known; any other iterable
                // starts at capacity 10 and grows. Each element is cast, so an element that is not
                // an X509Certificate throws.
                val initialCapacity = if (iterable is Collection<*>) iterable.size else 10
                val list = ArrayList<X509Certificate>(initialCapacity)
                for (certificate in iterable) {
                    list.add(certificate as X509Certificate)
                }

                return list
            }
            3 -> {
                val layoutState = (receiver as LayoutOwner).layoutState()
                val rootNode = layoutState.root
                val childCount = (rootNode.children() as VectorView).vector.size
                // The slot scan and the remeasure run only when the cached child count disagrees
                // with the root's current child count; when they match, the branch does nothing
                // but return Unit.
                if (layoutState.childCount != childCount) {
                    val slots = layoutState.slots
                    val slotValues = slots.values
                    val metadata = slots.metadata
                    // metadata.size - 2 is the index of the last group scanned; with fewer than
                    // two words lastGroup is negative and no slot is touched.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walks the packed metadata words and flags every occupied slot as dirty.
                        while (true) {
                            val word = metadata[group]
                            val inverted = word.inv()
                            // Groups whose word passes this mask test are skipped without their
                            // bytes being examined.
                            if ((inverted shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Before the last group, group - lastGroup is negative, its
                                // inverse is non-negative and the shift gives 0, so all 8 slots
                                // are read; at the last group the difference is 0, inv gives -1,
                                // the shift gives 1 and only 7 are read. Example: with lastGroup
                                // 2, group 1 gives 8 and group 2 gives 7.
                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                var bits = word
                                for (slot in 0 until slotsInGroup) {
                                    // Each slot owns one byte of the word, lowest byte first; a
                                    // byte below 128 marks the slot at index group * 8 + slot as
                                    // dirty, and the shift by 8 brings the next slot's byte down.
                                    if ((0xffL and bits) < 128L) {
                                        (slotValues[(group shl 3) + slot] as SlotState).dirty = true
                                    }
                                    bits = bits shr 8
                                }
                                // Only the last group is short, so the loop ends here rather than
                                // at the group == lastGroup check.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A deactivated root is not asked to remeasure, though its slots have already
                    // been flagged dirty.
                    if (!rootNode.isDeactivated()) {
                        TreeNode.requestRemeasure(rootNode, false, 7)
                    }
                }

                return unit
            }
            4 -> {
                // The as? cast yields null when the extra is missing or is not a LocalDate, and
                // that null is what DateState.of receives.
                return DateState.of((receiver as CalendarExpandedActivity).intent.getSerializableExtra("passed_date") as? LocalDate)
            }
            5 -> {
                val tracker = receiver as InvalidationTracker
                tracker.scheduled = false
                // A HashSet gathers the observers, so an observer collected through several
                // entries is notified only once.
                val set = HashSet<ObserverNode>()
                // nodes and nodeEntries are parallel lists: the entry at an index belongs to the
                // node at the same index, so both are read with one index and cleared together.
                val nodes = tracker.nodes
                val nodeItems = nodes.items
                val nodeCount = nodes.size
                var index = 0
                val nodeEntries = tracker.nodeEntries
                while (true) {
                    if (index >= nodeCount) {
                        break
                    }
                    val node = nodeItems[index] as TreeNode
                    val entry = nodeEntries.items[index] as InvalidationEntry
                    val head = node.chain.head as ModifierNode
                    // Only attached chain heads are collected; entries for detached nodes are
                    // simply dropped when the lists are cleared.
                    if (head.isAttached) {
                        InvalidationTracker.collect(head, entry, set)
                    }
                    index++
                }
                nodes.clear()
                nodeEntries.clear()
                val observers = tracker.observers
                val observerItems = observers.items
                val observerCount = observers.size
                var observerIndex = 0
                val observerEntries = tracker.observerEntries
                while (true) {
                    if (observerIndex >= observerCount) {
                        break
                    }
                    val observer: ModifierNode = observerItems[observerIndex] as ObserverNode
                    val entry = observerEntries.items[observerIndex] as InvalidationEntry
                    if (observer.isAttached) {
                        InvalidationTracker.collect(observer, entry, set)
                    }
                    observerIndex++
                }
                observers.clear()
                observerEntries.clear()
                // Notifications go out only after both node and observer lists and their entries
                // have been cleared, so the tracker's lists are empty while onInvalidated runs.
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next()
                    observer.onInvalidated()
                }

                return unit
            }
            6 -> {
                val id = (receiver as IdFilterArgs).id
                val list = arrayListOf<Any?>(IdParam(id))
                // The list holds a single IdParam built from the filter's id; 2 is passed to
                // ParameterList as given.
                return ParameterList(2, list)
            }
            7 -> {
                // getSystemService returns null when no such service exists, and the nullable cast
                // passes that null on.
                return (receiver as NetworkMonitor).context.getSystemService("connectivity") as ConnectivityManager?
            }
            8 -> {
                val delegate = (receiver as TreeNode).measureDelegate
                // The main measure pass is always invalidated; the lookahead pass is invalidated
                // too, but only when the delegate has one.
                delegate.measurePass.invalidated = true
                val lookaheadPass = delegate.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.invalidated = true
                }

                return unit
            }
            9 -> {
                val scope = NodeLayer.sharedScope
                (receiver as Function1<Any?, Any?>).invoke(scope)
                // The block runs first so the outline is built from the shape, size, layout
                // direction and density it left on the scope; computing the outline before the
                // block would use the scope's earlier values.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return unit
            }
            10 -> {
                val form = receiver as AccountFormModel
                // True only when the email text is not blank and the form is not loading; a
                // filled-in email while loading gives false.
                return !TextSearch.isBlankText(form.emailInput.current().text.content) && !(form.loading.value as Boolean)
            }
            11 -> {
                val cache = (receiver as MediaController).cache
                val current = cache.current
                if (current != null) {
                    // Deletes the cached file before dropping the reference; the result of delete
                    // is ignored, and when nothing is cached only the reference is reset.
                    current.file.delete()
                }

                cache.current = null
                return unit
            }
            12 -> {
                // Cancels the session's coroutine scope with a null cause.
                CoroutineHelpers.cancelScope((receiver as InputSession).scope, null)
                return unit
            }
            13 -> {
                (receiver as SessionHolder).session = null
                return unit
            }
            14 -> {
                val activity = receiver as ForgotPasswordActivity
                val store = activity.viewModelStore()
                val extras = activity.creationExtras()
                // The activity is passed to d_2.z, and its result, the view model class, the
                // activity's store and its creation extras are handed to b_2.R, whose result is
                // returned.
                val scope = com.bumptech.glide.d_2.z(activity)
                val viewModelClass = ForgotPasswordViewModel::class
                return com.facebook.imagepipeline.nativecode.b_2.R(viewModelClass, store, extras, null, scope, null)
            }
            15 -> {
                val fragment = receiver as DetailFragment
                val viewModel = fragment.viewModel
                val pendingValue = fragment.pendingValue
                // Passes the view model's current state, 1 and the fragment's pendingValue to
                // update.
                viewModel.update(viewModel.state, 1, pendingValue)
                return unit
            }
            16 -> {
                return kotlin.jvm.internal.m_2.j(receiver as Array<*>)
            }
            17 -> {
                // Returns the target itself, only typed as DrawValue; case 22 does the same for
                // FontSpec.
                return receiver as DrawValue
            }
            18 -> {
                val activity = receiver as HomeActivity
                val store = activity.viewModelStore()
                val extras = activity.creationExtras()
                val scope = com.bumptech.glide.d_2.z(activity)
                val viewModelClass = HomeViewModel::class
                return com.facebook.imagepipeline.nativecode.b_2.R(viewModelClass, store, extras, null, scope, null)
            }
            19 -> {
                val viewModel = receiver as HomeViewModel
                val value = viewModel.selectedTab.value as TabItem?
                val destination: Destination?
                if (value != null) {
                    destination = value.destination.value as Destination?
                } else {
                    destination = null
                }

                // Each of the four HomeTab destinations returns its own content from the view
                // model; any other destination returns null.
                return when (destination) {
                    HomeTab.EXPLORE -> {
                        viewModel.exploreContent
                    }
                    HomeTab.MY_LIBRARY -> {
                        viewModel.libraryContent
                    }
                    HomeTab.CALENDAR -> {
                        viewModel.calendarContent
                    }
                    HomeTab.MY_PROFILE -> {
                        viewModel.profileContent
                    }
                    else -> {
                        null
                    }
                }
            }
            20 -> {
                val segmentState = receiver as SegmentState
                // Only the first two Segment ordinals are mapped; any further ordinal throws
                // BranchMismatchException(0).
                return when ((segmentState.selection.value as Segment).ordinal) {
                    0 -> {
                        segmentState.first
                    }
                    1 -> {
                        segmentState.second
                    }
                    else -> {
                        throw BranchMismatchException(0)
                    }
                }
            }
            21 -> {
                // The binding is fetched and cast again for each group, and all three groups have
                // their checks cleared.
                val activity = receiver as CreateProgramActivity
                (activity.binding() as CreateProgramBinding).typeGroup.clearCheck()
                (activity.binding() as CreateProgramBinding).goalGroup.clearCheck()
                (activity.binding() as CreateProgramBinding).levelGroup.clearCheck()
                return unit
            }
            22 -> {
                return receiver as FontSpec
            }
            23 -> {
                com.bumptech.glide.c_2.l(receiver as InteractionTracker)
                return unit
            }
            24 -> {
                return (receiver as DrawerController).currentOffset()
            }
            25 -> {
                // Wraps the target in an AnchoredValue starting at 0.0f.
                return AnchoredValue(receiver as AnchorSource, 0.0f)
            }
            26 -> {
                val packed = (receiver as SizeProvider).packedSize()
                // The packed value returned by packedSize is wrapped unchanged.
                return PackedSize(packed)
            }
            27 -> {
                val model = receiver as LibraryViewModel
                // Returns true only when both programs and workouts are null; when programs has a
                // value, workouts is never read and the result is false.
                val programs = model.programs.value as List<*>?
                if (programs == null) {
                    val workouts = model.workouts.value as List<*>?
                    return workouts == null
                }

                return false
            }
            28 -> {
                val resourceStore = receiver as ResourceStore
                val classLoader = resourceStore.classLoader
                // Asking the class loader for the empty name returns its root locations; only
                // file: URLs become pairs of the system store and their path, and other protocols
                // are dropped.
                val resources = classLoader.getResources("")
                val rootUrls = Collections.list(resources)
                val fileRoots = ArrayList<Any?>()
                val size = rootUrls.size
                var index = 0
                val fileStore = resourceStore.systemStore
                while (true) {
                    if (index >= size) {
                        break
                    }
                    val url = rootUrls[index]
                    index++
                    val root: Pair<*, *>?
                    if (url.protocol != "file") {
                        root = null
                    } else {
                        val uri = url.toURI()
                        val path = PathFactory.fromFile(File(uri))
                        root = Pair(fileStore, path)
                    }

                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Each MANIFEST.MF the class loader can see stands for one archive, and only URLs
                // starting with jar:file: are opened.
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
                val manifestUrls = Collections.list(manifests)
                val jarRoots = ArrayList<Any?>()
                val manifestCount = manifestUrls.size
                var manifestIndex = 0
                while (true) {
                    if (manifestIndex >= manifestCount) {
                        break
                    }
                    val url = manifestUrls[manifestIndex]
                    manifestIndex++
                    val urlText = url.toString()
                    val jarRoot: Pair<*, *>?
                    if (urlText.startsWith("jar:file:", false)) {
                        // A URL without the "!" that ends the archive path is skipped.
                        val separatorIndex = TextSearch.findSeparator(6, urlText, "!")
                        if (separatorIndex != -1) {
                            // Starting at index 4 removes the jar: prefix. Example:
                            // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF gives file:/lib/a.jar,
                            // which URI.create and File turn into the archive's path.
                            val jarPath = urlText.substring(4, separatorIndex)
                            val uri = URI.create(jarPath)
                            val zipPath = PathFactory.fromFile(File(uri))
                            val fileAccess = fileStore.openReadOnly(zipPath)
                            // use closes the read-only handle once the central directory has been
                            // loaded, whether parsing finishes or throws.
                            val zipStore = fileAccess.use {
                                // Scans backwards from the end of the file for the end of central directory record.
                                var scanOffset = fileAccess.size() - 22
                                // The end record is at least 22 bytes, so a file shorter than that
                                // cannot hold one and is rejected.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileAccess.size())
                                }
                                // The archive comment length is a 16-bit field, so the record
                                // cannot start more than about 64 KiB before the last candidate;
                                // the scan stops there or at offset 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var reader: ByteReader
                                var diskNumber = 0
                                var directoryDisk = 0
                                var entriesOnDisk = 0L
                                var totalEntries = 0L
                                while (true) {
                                    // A new buffered reader is opened at each candidate offset and
                                    // closed before stepping one byte back; on a match the loop
                                    // breaks with the reader still open, and the fields after the
                                    // counts are read from it below.
                                    reader = IoUtils.buffer(fileAccess.source(scanOffset))
                                    try {
                                        if (reader.readIntLe() == 101010256) {
                                            // The counts are unsigned 16-bit values, so the 0xffff
                                            // mask keeps values above 32767 positive.
                                            diskNumber = reader.readShortLe().toInt() and 0xffff
                                            directoryDisk = reader.readShortLe().toInt() and 0xffff
                                            entriesOnDisk = (reader.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntries = (reader.readShortLe().toInt() and 0xffff).toLong()
                                            break
                                        }
                                    } catch (e: Throwable) {
                                        reader.close()
                                        throw e
                                    }
                                    reader.close()
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                lateinit var record: CentralDirectoryInfo
                                var commentLength = 0
                                try {
                                    // Archives whose two entry counts differ or whose disk numbers
                                    // are not 0 are rejected as spanned.
                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || directoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The skipped 4 bytes are the central directory size, which is
                                    // not used; the offset is then read as an unsigned 32-bit
                                    // value.
                                    reader.skip(4L)
                                    val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                    commentLength = reader.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryInfo(entriesOnDisk, directoryOffset, commentLength)
                                    // The comment is read to consume it, and its text is not kept.
                                    reader.readText(commentLength)
                                } catch (e: Throwable) {
                                    reader.close()
                                    throw e
                                }
                                reader.close()
                                // A zip64 locator, if present, sits right before the end of central directory record.
                                val locatorOffset = scanOffset - 20
                                // A locator is looked for only when its position would be after
                                // offset 0.
                                if (locatorOffset > 0L) {
                                    IoUtils.buffer(fileAccess.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val locatorDisk = locator.readIntLe()
                                            val zip64Offset = locator.readLongLe()
                                            // The locator must report exactly one disk and disk 0,
                                            // or the archive is rejected as spanned.
                                            if (locator.readIntLe() != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            IoUtils.buffer(fileAccess.source(zip64Offset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReader.hex(101075792) + " but was " + ZipReader.hex(signature)
                                                    )
                                                }
                                                // The skipped 12 bytes are the record's size field
                                                // and its two version fields.
                                                zip64.skip(12L)
                                                val zip64Disk = zip64.readIntLe()
                                                val zip64DirectoryDisk = zip64.readIntLe()
                                                val zip64Entries = zip64.readLongLe()
                                                // As with the end record, the entry count on this
                                                // disk must equal the total and both disk numbers
                                                // must be 0.
                                                if (zip64Entries != zip64.readLongLe() || zip64Disk != 0 || zip64DirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // The central directory size is skipped again, and
                                                // the record is replaced with the 64-bit count and
                                                // offset while keeping the comment length read
                                                // earlier.
                                                zip64.skip(8L)
                                                val zip64DirectoryOffset = zip64.readLongLe()
                                                record = CentralDirectoryInfo(zip64Entries, zip64DirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val directoryOffset = record.offset
                                val entries = ArrayList<ZipRecord>()
                                IoUtils.buffer(fileAccess.source(directoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    // Exactly entryCount entries are read in order from one stream
                                    // positioned at the directory start.
                                    while (entryIndex < entryCount) {
                                        val entry = ZipReader.readEntry(directory)
                                        // An entry whose local header offset is not below the
                                        // directory start throws an IOException that leaves this
                                        // archive and propagates out of invoke.
                                        if (entry.offset >= directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by PathFactory.shouldKeep are read past
                                        // but not indexed.
                                        if (PathFactory.shouldKeep(entry.path)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                val entryIndexMap = ZipReader.buildIndex(entries)
                                ZipStore(zipPath, fileStore, entryIndexMap)
                            }
                            // Every archive is paired with ResourceStore.rootPath, while directory
                            // roots carry their own path.
                            jarRoot = Pair(zipStore, ResourceStore.rootPath)
                        } else {
                            jarRoot = null
                        }
                    } else {
                        jarRoot = null
                    }

                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots come first in the result, followed by archive roots in manifest
                // order.
                return fileRoots + jarRoots
            }
            else -> {
                // Any caseId not matched above, whether above 28 or negative, runs this branch;
                // the non-null cast throws if the host view's context has no input method service.
                val view = (receiver as InputController).hostView as View
                val context = view.getContext()
                return context.getSystemService("input_method") as InputMethodManager
            }
        }
    }
}

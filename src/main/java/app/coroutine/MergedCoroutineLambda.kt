/*
 * Runs one of about thirty small suspend bodies, chosen by kind, on a single class. Each body is a
 * resumable state machine: label records the last suspension point passed, and o is entered again
 * with the resumed result and dispatches first on kind, then on label. A new invocation goes
 * through f, which casts the argument, has l build a fresh instance carrying the same captures
 * (and for many kinds the argument in first), and starts it by calling o with unit. Captures must
 * match the casts that l and o apply for the chosen kind, otherwise a ClassCastException is
 * thrown.
 */
package app.coroutine

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import b2.h1_2
import b6.j0_2
import b6.t0_2
import e2.d3_2
import e2.r2_2
import e2.z1_2
import i.n0
import app.shopping.s2_2
import app.shopping.w1_2
import java.util.concurrent.CancellationException
import k0.h0_2
import k0.q0_2
import k0.r0_2
import n.s0_2
import n.v0_2
import o4.b0_2
import p.b1_2
import p.c1_2
import p.g0_2
import p.l0
import p.s1_2
import p.u1_2
import p0.q6
import p0.s6
import p4.e0_2
import p4.f0_2
import s0.f1_2
import s0.n1_2
import s0.n2_2
import s0.u0_2
import s0.x0_2
import y5.a1_2
import y5.i0_2
import y5.r1_2

/**
 * Coroutine bodies of several suspend lambdas sharing one class; [kind] selects which one runs.
 * [first], [second] and [third] hold the captured values; [first] and [second] also keep
 * state across suspension points.
 */
class MergedCoroutineLambda : j5.i_2, p5.e_2 {
	/**
	 * Resume point: 0 before the first run, then the number of the suspension point last reached.
	 * A label that a kind does not handle raises the IllegalStateException in that kind's branch.
	 */
	@JvmField
	var label: Int = 0

	/**
	 * Fixed at construction and passed on by l, so a fresh copy always runs the same body as its
	 * template.
	 */
	@JvmField
	val kind: Int

	/**
	 * Never reassigned, so in every kind it holds a capture and never resume state.
	 */
	@JvmField
	val third: Any?

	@JvmField
	var second: Any? = null

	/**
	 * Kinds whose l stores the invocation argument keep it here. Kinds 3 and 20 also save locals
	 * here across a suspension, and kind 5 stores a caught throwable for rethrow on resumption.
	 */
	@JvmField
	var first: Any? = null

	/**
	 * Used only for kind 3. first and second start null and receive the channel and its iterator
	 * once iteration begins.
	 */
	constructor(channel: a6.h_2, completion: h5.c_2?) : super(2, completion) {
		kind = 3
		third = channel
	}

	/**
	 * Two-capture form. first stays null until l assigns the invocation argument after
	 * construction.
	 */
	constructor(capture1: Any?, capture2: Any?, completion: h5.c_2?, kind: Int) : super(2, completion) {
		this.kind = kind
		second = capture1
		third = capture2
	}

	/**
	 * Three-capture form for bodies that either ignore the invocation argument or, like kind 22,
	 * take their input as a capture.
	 */
	constructor(capture0: Any?, capture1: Any?, capture2: Any?, completion: h5.c_2?, kind: Int) : super(2, completion) {
		this.kind = kind
		first = capture0
		second = capture1
		third = capture2
	}

	/**
	 * Kind 6: block runs once, error receives a message if block throws an Exception, and busy is
	 * cleared on every exit except suspension.
	 */
	constructor(block: p5.c_2, error: x0_2, busy: x0_2, completion: h5.c_2?) : super(2, completion) {
		kind = 6
		first = block
		second = error
		third = busy
	}

	/**
	 * Kind 13: the value returned by block is delivered to completer, and its failures are
	 * delivered there as well.
	 */
	constructor(block: p5.e_2, completer: f3.i_2, completion: h5.c_2?) : super(2, completion) {
		kind = 13
		second = block
		third = completer
	}

	/**
	 * Kind 19: block receives source and an offset derived from position.
	 */
	constructor(block: p5.f_2, source: b1_2, position: x1.s_2, completion: h5.c_2?) : super(2, completion) {
		kind = 19
		first = block
		second = source
		third = position
	}

	/**
	 * Kind 20: the body waits on job before running block with the invocation scope.
	 */
	constructor(job: a1_2, block: p5.e_2, completion: h5.c_2?) : super(2, completion) {
		kind = 20
		second = job
		third = block
	}

	/**
	 * The nullable casts only check that the argument type fits the kind, so null passes. The
	 * return value is either the suspension marker or the body's own result.
	 */
	override fun f(value: Any?, completion: Any?): Any? {
		val argument: Any? = when (kind) {
			14, 18 -> value as c1_2?
			16 -> value as q0.n_2?
			17 -> value as s1_2?
			24 -> value as q0.w_2?
			25 -> value as d5.i_2?
			28 -> value as a6.w_2?
			else -> value as y5.w_2?
		}
		// A fresh instance is made for every call, so the captures in this template are never
		// mutated by a run.
		return (l(completion as h5.c_2?, argument) as MergedCoroutineLambda).o(d5.q_2.a)
	}

	/**
	 * Each branch casts the captures again to the types its body reads. Kinds listed with also
	 * copy the argument into first after construction, because their constructors fill only second
	 * and third. Any kind not listed, including 29, falls to the last branch.
	 */
	override fun l(completion: h5.c_2?, value: Any?): h5.c_2 {
		return when (kind) {
			// Kind 0 copies all three captures and ignores the argument.
			0 -> MergedCoroutineLambda(first as DebounceState, second as Long?, third as p5.c_2, completion, 0)
			1 -> MergedCoroutineLambda(second as b6.h_2, third as c6.e_2, completion, 1).also { it.first = value }
			2 -> MergedCoroutineLambda(second as b6.n_2, third as b6.h_2, completion, 2).also { it.first = value }
			// Kind 3 ignores the argument; the channel is its only input.
			3 -> MergedCoroutineLambda(third as a6.h_2, completion)
			4 -> MergedCoroutineLambda(first as f0.g_2, second as g0.f_2, third as f0.f_2, completion, 4)
			5 -> MergedCoroutineLambda(second as f0.h_2, third as g0.f_2, completion, 5)
			6 -> MergedCoroutineLambda(first as p5.c_2, second as x0_2, third as x0_2, completion)
			7 -> MergedCoroutineLambda(first as androidx.lifecycle.u_2, second as s2_2, third as x0_2, completion, 7)
			8 -> MergedCoroutineLambda(first as s6, second as s2_2, third as x0_2, completion, 8)
			9 -> MergedCoroutineLambda(second as n2_2, third as l.c_2, completion, 9).also { it.first = value }
			10 -> MergedCoroutineLambda(first as q.j_2, second as q.l_2, third as n.s_2, completion, 10)
			11 -> MergedCoroutineLambda(first as q.j_2, second as q.h_2, third as i0_2?, completion, 11)
			12 -> MergedCoroutineLambda(second as q.i_2, third as o0.a_2, completion, 12).also { it.first = value }
			13 -> MergedCoroutineLambda(second as p5.e_2, third as f3.i_2, completion).also { it.first = value }
			14 -> MergedCoroutineLambda(second as p.m_2, third as p5.e_2, completion, 14).also { it.first = value }
			15 -> MergedCoroutineLambda(first as p.m_2, second as s0_2, third as p5.e_2, completion, 15)
			16 -> MergedCoroutineLambda(second as g0_2, third as l0, completion, 16).also { it.first = value }
			17 -> MergedCoroutineLambda(second as g0_2, third as u1_2, completion, 17).also { it.first = value }
			18 -> MergedCoroutineLambda(second as u1_2, third as p5.e_2, completion, 18).also { it.first = value }
			19 -> MergedCoroutineLambda(first as p5.f_2, second as b1_2, third as x1.s_2, completion)
			20 -> MergedCoroutineLambda(second as a1_2, third as p5.e_2, completion).also { it.first = value }
			21 -> MergedCoroutineLambda(first as e0_2, second as o4.u_2, third as y4.n_2, completion, 21)
			// second is passed through uncast, because kind 22 hands it to block unchanged.
			22 -> MergedCoroutineLambda(first as p5.e_2, second, third as y5.w_2, completion, 22)
			23 -> MergedCoroutineLambda(second as p5.a_2, third as p5.e_2, completion, 23).also { it.first = value }
			24 -> MergedCoroutineLambda(second as p5.f_2, third as q0.o_2, completion, 24).also { it.first = value }
			25 -> MergedCoroutineLambda(second as p5.g_2, third as q0.o_2, completion, 25).also { it.first = value }
			26 -> MergedCoroutineLambda(second as s0.u1_2, third as u0_2, completion, 26).also { it.first = value }
			27 -> MergedCoroutineLambda(second as p5.e_2, third as x0_2, completion, 27).also { it.first = value }
			28 -> MergedCoroutineLambda(second as o4.d_2, third as t4.e_2, completion, 28).also { it.first = value }
			else -> MergedCoroutineLambda(first as r1.h_2, second as x4.o_2, third as t4.g_2, completion, 29)
		}
	}

	/**
	 * Label is set before every suspending call, so a resumption re-enters the right case. A call
	 * that returns anything other than the marker is treated as having completed at once, and the
	 * code falls straight through to the next step.
	 */
	override fun o(result: Any?): Any? {
		return when (kind) {
			// Kind 0 picks a timeout: a non-null value in state.timeoutState overrides the
			// fallback, and a null fallback counts as 0. For example, fallback 300 with the stored
			// value null gives 300; a stored value of 0 gives 0 whatever the fallback is.
			0 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val state = first as DebounceState
						val fallback = second as Long?
						var timeout = fallback ?: 0L
						val values: t0_2 = state.values
						var source = b6.b0_2(0, values)
						val configured = state.timeoutState.value as Long?
						if (configured != null) {
							timeout = configured
						}
						// The check runs after the override, so a negative stored value fails even
						// when the fallback is valid.
						if (timeout < 0L) {
							throw IllegalArgumentException("Debounce timeout should not be negative")
						}
						// A zero timeout keeps the plain source; any other value wraps it in
						// b6.n_2 built on b6.k_2(timeout).
						if (timeout != 0L) {
							source = b6.b0_2(2, b6.n_2(b6.k_2(timeout), source, null))
						}
						val collector = MergedCollector(0, third as p5.c_2)
						label = 1
						if (source.a(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 1 starts a producer on the scope merged with channelFlow.d, writing into a
			// channel sized from channelFlow, and then has j0_2.g move everything the producer
			// sends into the collector.
			1 -> {
				val unit: Any? = d5.q_2.a
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val collector = second as b6.h_2
						val channelFlow = third as c6.e_2
						val context = channelFlow.d
						val bufferSize = channelFlow.e
						// Only -3 is remapped, to -2. Any other size, for example 64, reaches the
						// channel unchanged.
						val capacity = if (bufferSize == -3) -2 else bufferSize
						val overflow = channelFlow.f
						val start = y5.x_2.ATOMIC
						val block = androidx.lifecycle.g0_2(channelFlow, null, 2)
						val channel = v1.c_2.a(capacity, 4, overflow)
						val producerContext = y5.y_2.u(scope, context)
						val producer = a6.v_2(producerContext, channel)
						// The producer is started with the ATOMIC mode before collection begins,
						// so the collector reads from an already started producer.
						producer.j0(start, producer, block)
						label = 1
						val emitted = j0_2.g(collector, producer, true, this)
						if (emitted === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				unit
			}
			// Kind 2 hands the scope and the collector to flow.d and has only one suspension
			// point.
			2 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val flow = second as b6.n_2
						val collector = third as b6.h_2
						label = 1
						if (flow.d(scope, collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 3 drains the channel. For each element it resets z1_2.b to false and calls
			// c1.r_2.a() when the object in c1.r_2.j.h reports h() true. When iteration ends
			// normally it calls channel.a(null).
			3 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val source: a6.h_2?
				val channel: a6.y_2
				when (label) {
					0 -> {
						b0_2.A(result)
						// A non-null source marks a first run. A null source marks a resumption
						// inside the loop, with the channel and iterator restored from first and
						// second.
						source = third as a6.h_2
						channel = source
					}
					1 -> {
						source = null
						channel = first as a6.y_2
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					var iterator: a6.b_2
					var hasNext: Any?
					if (source != null) {
						iterator = a6.b_2(source)
						// The channel and iterator are saved in fields before each suspension,
						// because locals are lost when o returns the marker.
						first = channel
						second = iterator
						label = 1
						hasNext = iterator.b(this)
						if (hasNext === suspended) {
							return suspended
						}
					} else {
						iterator = second as a6.b_2
						b0_2.A(result)
						hasNext = result
					}
					// b answers whether another element exists and c takes it. Elements are units
					// and only signal that a check is due.
					while (hasNext as Boolean) {
						iterator.c() as d5.q_2
						z1_2.b.set(false)
						// The pending check is read under the c1.r_2.c lock, but c1.r_2.a() is
						// called after the lock is released, so the lock is not held during that
						// call.
						val pending = synchronized(c1.r_2.c) {
							val current: n0? = c1.r_2.j.h
							current != null && current.h()
						}
						if (pending) {
							c1.r_2.a()
						}
						first = channel
						second = iterator
						label = 1
						hasNext = iterator.b(this)
						if (hasNext === suspended) {
							return suspended
						}
					}
				} catch (t: Throwable) {
					// the channel is cancelled with the failure before it is rethrown
					val cause = (t as? CancellationException)
						?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(t) }
					// Every failure cancels the channel. A non-cancellation failure is wrapped as
					// the cause of a new CancellationException, and the original throwable is
					// rethrown.
					channel.a(cause)
					throw t
				}
				channel.a(null)
				d5.q_2.a
			}
			// Kind 4 first awaits f0.g_2.t if it is set (label 1), then calls target.a with the
			// request (label 2). A null t goes straight to the second step.
			4 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val before: q0_2? = (first as f0.g_2).t
						if (before != null) {
							label = 1
							if (before.h(this) === suspended) {
								return suspended
							}
						}
					}
					1 -> b0_2.A(result)
					2 -> {
						b0_2.A(result)
						// Resuming at label 2 means target.a has finished, so nothing is left to
						// run.
						return d5.q_2.a
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val target = second as g0.f_2
				val request = third as f0.f_2
				label = 2
				if (target.a(request, this) === suspended) {
					return suspended
				}
				d5.q_2.a
			}
			// Kind 5 labels: 1 after the before-hook, 2 after target.a, 3 after the closing hook
			// on success, 4 after the closing hook on failure. Trace: with host.u null and
			// target.a returning at once, label becomes 3, host.v.h runs, and unit is returned.
			5 -> {
				val unit: Any? = d5.q_2.a
				val host = second as f0.h_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val startLabel = label
				when (startLabel) {
					0 -> b0_2.A(result)
					1, 2 -> {}
					3 -> {
						b0_2.A(result)
						return unit
					}
					4 -> {
						val error = first as Throwable
						b0_2.A(result)
						throw error
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					if (startLabel == 0) {
						val before: q0_2? = host.u
						if (before != null) {
							label = 1
							if (before.h(this) === suspended) {
								return suspended
							}
						}
					} else {
						b0_2.A(result)
					}
					// A start at label 2 means target.a already finished, so only the closing hook
					// remains.
					if (startLabel != 2) {
						val target = third as g0.f_2
						label = 2
						if (target.a(host, this) === suspended) {
							return suspended
						}
					}
				} catch (t: Throwable) {
					// The throwable is stored in first before label 4 is set, so a resumption
					// after the closing hook can rethrow it. Here the throwable is rethrown
					// once after.h returns without suspending.
					val after: r0_2? = host.v
					if (after != null) {
						first = t
						label = 4
						if (after.h(this) === suspended) {
							return suspended
						}
					}
					throw t
				}
				// A null host.v ends the body with unit and leaves label as it is.
				val after: r0_2 = host.v ?: return unit
				label = 3
				// the closing call is awaited before the body ends
				if (after.h(this) === suspended) {
					return suspended
				}
				unit
			}
			// Kind 6 turns an Exception from block into a message via i6.u_2.h0. Throwables that
			// are not Exceptions propagate after busy is reset.
			6 -> {
				val busy = third as x0_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val startLabel = label
				when (startLabel) {
					0 -> b0_2.A(result)
					1 -> {}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					try {
						if (startLabel == 0) {
							val block = first as p5.c_2
							label = 1
							if (block.h(this) === suspended) {
								return suspended
							}
						} else {
							b0_2.A(result)
						}
					} catch (e: Exception) {
						(second as x0_2).value = i6.u_2.h0(e.message)
					}
				} catch (t: Throwable) {
					busy.value = false
					throw t
				}
				busy.value = false
				d5.q_2.a
			}
			// Kind 7 passes the lifecycle of first, the STARTED state, and a block built from
			// second and third to androidx.lifecycle.s0_2.h, then awaits it.
			7 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val lifecycle = (first as androidx.lifecycle.u_2).g()
						val state = androidx.lifecycle.p_2.STARTED
						val block = androidx.lifecycle.g0_2(second as s2_2, third as x0_2, null, 13)
						label = 1
						if (androidx.lifecycle.s0_2.h(lifecycle, state, block, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 8 does nothing for an empty message. Otherwise it sends q6(text, null, false,
			// 1) to host.a and then sets s2_2.j to the empty string.
			8 -> {
				val message: n2_2 = third as x0_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						if ((message.value as String).length > 0) {
							val host = first as s6
							val text = message.value as String
							label = 1
							if (host.a(q6(text, null, false, 1), this) === suspended) {
								return suspended
							}
							// This clearing step appears here for a direct return and at label 1
							// for a resumed one, so it runs exactly once, and only after the send
							// completes.
							val flow: t0_2 = (second as s2_2).j
							flow.j(null, "")
						}
					}
					1 -> {
						b0_2.A(result)
						val flow: t0_2 = (second as s2_2).j
						flow.j(null, "")
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 9 builds a flow from h0_2(state, 1) through d3_2 and collects it with a b6.x_2
			// collector over third and the scope.
			9 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val state = second as n2_2
						val reader = h0_2(state, 1)
						val producer = d3_2(reader, null)
						val flow = b6.b0_2(producer)
						val collector = b6.x_2(2, third as l.c_2, scope)
						label = 1
						if (flow.a(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 10 waits for n.t_2.a, emits the interaction through source.b, and then records
			// it in n.s_2.E. If the wait or the emission throws, E is left unchanged.
			10 -> {
				val interaction = second as q.l_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val delay = n.t_2.a
						label = 1
						if (y5.y_2.h(delay, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					2 -> {
						b0_2.A(result)
						(third as n.s_2).E = interaction
						return d5.q_2.a
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val source = first as q.j_2
				label = 2
				if (source.b(interaction, this) === suspended) {
					return suspended
				}
				(third as n.s_2).E = interaction
				d5.q_2.a
			}
			// Kind 11 emits the interaction, then calls onDone only once the emission has
			// completed. A null third skips that call.
			11 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val source = first as q.j_2
						val interaction = second as q.h_2
						label = 1
						if (source.b(interaction, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val onDone = third as i0_2?
				onDone?.a()
				d5.q_2.a
			}
			// Kind 12 collects the flow returned by q.i_2.a() with a b6.x_2 collector over third
			// and the scope.
			12 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val changes: b6.g_2 = (second as q.i_2).a()
						val collector = b6.x_2(3, third as o0.a_2, scope)
						label = 1
						if (changes.a(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 13 never rethrows. Success goes to completer.a, cancellation marks completer.d
			// and may cancel its future, and any other failure goes to completer.b, so the body
			// always ends with unit.
			13 -> {
				val completer = third as f3.i_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val scope: y5.w_2? = when (label) {
					0 -> {
						b0_2.A(result)
						first as y5.w_2
					}
					1 -> null
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					var value: Any? = result
					if (scope != null) {
						val block = second as p5.e_2
						label = 1
						value = block.f(scope, this)
						if (value === suspended) {
							return suspended
						}
					} else {
						b0_2.A(result)
					}
					// value is the block's direct return or, after a resumption, the resumed
					// result.
					completer.a(value)
				} catch (e: CancellationException) {
					completer.d = true
					val future = completer.b
					// The three completer fields are cleared only when a future exists and
					// cancel(true) reports success.
					if (future != null && future.e.cancel(true)) {
						completer.a = null
						completer.b = null
						completer.c = null
					}
				} catch (t: Throwable) {
					completer.b(t)
				}
				d5.q_2.a
			}
			// Kind 14 sets the pressed flag before block runs and clears it on both normal and
			// failing exit. The flag is set only at label 0, so a resumption does not set it
			// again.
			14 -> {
				val pressed: f1_2 = (second as p.m_2).d
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val scope: c1_2? = when (label) {
					0 -> {
						b0_2.A(result)
						val receiver = first as c1_2
						pressed.value = true
						receiver
					}
					1 -> null
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					if (scope != null) {
						val block = third as p5.e_2
						label = 1
						if (block.f(scope, this) === suspended) {
							return suspended
						}
					} else {
						b0_2.A(result)
					}
				} catch (t: Throwable) {
					pressed.value = false
					throw t
				}
				pressed.value = false
				d5.q_2.a
			}
			// Kind 15 packs source, the mutex owner.c, the priority owner.b and a kind-14 body
			// into w1_2, passes it to y5.y_2.g, and awaits the result.
			15 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val owner = first as p.m_2
						val mutex: v0_2 = owner.c
						val priority = owner.b
						val source: s0_2 = second as s0_2
						// The kind-14 body is built with a null completion. When it is invoked
						// through f, l copies owner and block into a fresh instance and puts the
						// receiver in first.
						val inner = MergedCoroutineLambda(owner, third as p5.e_2, null, 14)
						label = 1
						if (y5.y_2.g(w1_2(source, mutex, inner, priority, null), this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 16 wraps the item and receiver in a MergedCallback of kind 16 and hands it to
			// target.f.
			16 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val item = first as q0.n_2
						val target = second as g0_2
						val receiver = third as l0
						val callback = MergedCallback(16, item, receiver)
						label = 1
						if (target.f(callback, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 17 is the same as kind 16 with different item and receiver types, using a
			// MergedCallback of kind 17.
			17 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val item = first as s1_2
						val target = second as g0_2
						val receiver = third as u1_2
						val callback = MergedCallback(17, item, receiver)
						label = 1
						if (target.f(callback, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 18 stores the receiver in state.k before running block on state.l. It never
			// resets state.k afterwards.
			18 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as c1_2
						val state = second as u1_2
						state.k = scope
						val block = third as p5.e_2
						val target: s1_2 = state.l
						label = 1
						if (block.f(target, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 19 converts position.c with k1.b_2 before passing it to block.d along with
			// source.
			19 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val block = first as p5.f_2
						val source = second as b1_2
						val position = (third as x1.s_2).c
						val offset = k1.b_2(position)
						label = 1
						if (block.d(source, offset, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 20 keeps the scope in first across the wait on job, because the label-1 case
			// reads it back.
			20 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				val scope: y5.w_2
				when (label) {
					0 -> {
						b0_2.A(result)
						scope = first as y5.w_2
						val job = second as a1_2
						first = scope
						label = 1
						if (job.d(this) === suspended) {
							return suspended
						}
					}
					1 -> {
						scope = first as y5.w_2
						b0_2.A(result)
					}
					2 -> {
						b0_2.A(result)
						return d5.q_2.a
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val block = third as p5.e_2
				// first is cleared before block runs, since resuming at label 2 needs only the
				// result.
				first = null
				label = 2
				if (block.f(scope, this) === suspended) {
					return suspended
				}
				d5.q_2.a
			}
			// Kind 21 optionally runs a step on the main-thread executor, then logs and starts the
			// work. The step runs only when spec.q is true and the SDK is below 31; for example,
			// on SDK 33 it is skipped.
			21 -> {
				val worker = second as o4.u_2
				val owner = first as e0_2
				val spec: x4.o_2 = owner.a_3
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val context: Context = owner.b
						val foreground = third as y4.n_2
						val taskExecutor: x4.i_2 = owner.d
						label = 1
						// Label is set to 1 before the condition is tested, so when the step is
						// skipped, outcome stays unit and execution continues without suspending.
						y4.m_2.a
						var outcome: Any? = d5.q_2.a
						if (spec.q && Build.VERSION.SDK_INT < 31) {
							val mainThreadExecutor = taskExecutor.g as m3.l_2
							val switched = y5.y_2.B(
								y5.y_2.k(mainThreadExecutor),
								androidx.lifecycle.h0_2(worker, spec, foreground, context, null, 14),
								this
							)
							// Only the suspension marker is kept; any direct result of the
							// switched call is discarded.
							if (switched === suspended) {
								outcome = switched
							}
						}
						if (outcome === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					2 -> {
						b0_2.A(result)
						return result
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val tag = f0_2.a
				o4.v_2.e().a(tag, "Starting work for " + spec.c)
				val future = worker.b()
				label = 2
				// The value of f0_2.a becomes the body's result, unlike the other kinds, which
				// return unit. On resumption at label 2, the delivered result is returned as is.
				f0_2.a(future, worker, this)
			}
			// Kind 22 runs block on the captured value and then calls y5.y_2.e on third with a new
			// q0.c_2. If block throws, that call never happens.
			22 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val block = first as p5.e_2
						val value = second
						label = 1
						if (block.f(value, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				y5.y_2.e(third as y5.w_2, q0.c_2())
				d5.q_2.a
			}
			// Kind 23 collects the producer's flow with a b6.t_2 collector holding a fresh q5.u_2,
			// the scope and third.
			23 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val last = q5.u_2()
						val producer = second as p5.a_2
						val source = d3_2(producer, null)
						val flow = b6.b0_2(source)
						val collector = b6.t_2(last, scope, third as p5.e_2, 2)
						label = 1
						if (flow.a(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 24 calls block with third's m field and the item taken from the argument.
			24 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val item = first as q0.w_2
						val block = second as p5.f_2
						val target = (third as q0.o_2).m
						label = 1
						if (block.d(target, item, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 25 takes the item from pair.d and the extra value from pair.e before calling
			// block.
			25 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val pair = first as d5.i_2
						val item = pair.d as q0.w_2
						val extra = pair.e
						val block = second as p5.g_2
						val target = (third as q0.o_2).m
						label = 1
						if (block.k(target, item, extra, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 26 always reports suspension after calling runner.d, ignoring that call's
			// return value. It completes only when resumed at label 1.
			26 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val runner = second as s0.u1_2
						val target = third as u0_2
						label = 1
						// reported as suspended whatever the call returns
						runner.d(scope, target, this)
						suspended
					}
					1 -> {
						b0_2.A(result)
						d5.q_2.a
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
			}
			// Kind 27 gives block an n1_2 built from third and the scope's h().
			27 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as y5.w_2
						val block = second as p5.e_2
						val producer = n1_2(third as x0_2, scope.h())
						label = 1
						if (block.f(producer, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			// Kind 28 ties a network request to the producer scope. A null request closes the
			// producer at once. Otherwise it launches a job, registers a listener, and suspends in
			// x4.f_2.q until the scope closes, with the unregister action attached.
			28 -> {
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val scope = first as a6.w_2
						val request: NetworkRequest? = (second as o4.d_2).a()
						if (request == null) {
							val producer = scope as a6.v_2
							producer.g.h(null, false)
							return d5.q_2.a
						}
						val job: r1_2 = y5.y_2.t(scope, null, null, androidx.lifecycle.g0_2(third as t4.e_2, scope, null, 28), 3)
						val listener = h1_2(21, job, scope)
						val unregister: r2_2
						if (Build.VERSION.SDK_INT >= 30) {
							val shared = t4.h_2.a
							val manager: ConnectivityManager = (third as t4.e_2).a
							synchronized(t4.h_2.b) {
								val callbacks = t4.h_2.c
								// The shared callback is registered only when the map was empty. A
								// second request made while one is active is only added to the
								// map.
								val wasEmpty = callbacks.isEmpty()
								callbacks.put(listener, request)
								if (wasEmpty) {
									o4.v_2.e().a(t4.j_2.a, "NetworkRequestConstraintController register shared callback")
									manager.registerDefaultNetworkCallback(shared)
								}
								o4.v_2.e().a(t4.j_2.a, "NetworkRequestConstraintController send initial capabilities")
								val capabilities: NetworkCapabilities?
								if (t4.h_2.e) {
									capabilities = t4.h_2.d
								} else {
									capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
									t4.h_2.d = capabilities
									t4.h_2.e = true
								}
								// The initial state is t4.a_2.a when the request can be met by the
								// current capabilities, and t4.b_2(7) otherwise.
								listener.h(if (request.canBeSatisfiedBy(capabilities)) t4.a_2.a else t4.b_2(7))
							}
							unregister = r2_2(listener, manager, shared, 4)
						} else {
							t4.d_2.c
							val manager: ConnectivityManager = (third as t4.e_2).a
							val callback = t4.d_2(listener)
							val registered = q5.q_2()
							try {
								o4.v_2.e().a(t4.j_2.a, "NetworkRequestConstraintController register callback")
								manager.registerNetworkCallback(request, callback)
								// registered.d becomes true only when registration succeeds, and
								// it is handed to the unregister action.
								registered.d = true
							} catch (e: RuntimeException) {
								// Only RuntimeExceptions whose class name ends in
								// TooManyRequestsException are absorbed, with the listener told
								// t4.b_2(7). Any other RuntimeException propagates.
								if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
									throw e
								}
								o4.v_2.e().b(t4.j_2.a, "NetworkRequestConstraintController couldn't register callback", e)
								listener.h(t4.b_2(7))
							}
							unregister = r2_2(registered, manager, callback, 3)
						}
						val onClose = b2.j0_2(unregister)
						label = 1
						if (x4.f_2.q(scope, onClose, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
			else -> {
				// Kind 29 keeps the controllers whose b accepts spec and maps each one to the flow
				// returned by c(spec.j). It combines these flows with j0_2.f and collects them
				// into a b6.x_2 collector over third and spec.
				val spec = second as x4.o_2
				val suspended = i5.a_2.COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						b0_2.A(result)
						val tracker = first as r1.h_2
						val controllers = tracker.a
						val matching = ArrayList<Any?>()
						val size = controllers.size
						for (index in 0 until size) {
							val controller = controllers.get(index)
							if ((controller as u4.d_2).b(spec)) {
								matching.add(controller)
							}
						}
						val flows = ArrayList<Any?>(e5.n_2.Q(matching))
						val matchingSize = matching.size
						for (index in 0 until matchingSize) {
							val controller = matching.get(index)
							flows.add((controller as u4.d_2).c(spec.j))
						}
						@Suppress("UNCHECKED_CAST")
						val flowArray = (e5.m_2.q0(flows) as List<b6.g_2>).toTypedArray()
						val combined: b6.g_2 = j0_2.f(b6.b0_2(3, flowArray))
						val collector = b6.x_2(8, third as t4.g_2, spec)
						label = 1
						// The combined flow is collected in a single suspending call, so label 1
						// is the only resume point.
						if (combined.a(collector, this) === suspended) {
							return suspended
						}
					}
					1 -> b0_2.A(result)
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				d5.q_2.a
			}
		}
	}
}

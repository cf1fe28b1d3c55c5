/*
 * Holds a fixed set of display and loading settings (label, policy, filter, flags, limit, loader
 * and handler), built only through the nested Builder. A caller starts with builder(label), chains
 * setters that each return the same builder, and calls build, which copies every builder field
 * into a new Options. Options exposes public getters and private setters, so outside code can read
 * values but not change them after building.
 */
package unnamed;

public final class Options {

	private String label;
	private Policy policy;
	private Filter filter;
	private boolean visible;
	private boolean enabled;
	private boolean cached;
	private boolean lazy;
	private boolean strict;
	private boolean sorted;
	private int limit;
	private EventListener2 loader;
	private Handler2 handler;

	/**
	 * The constructor is private, so Builder.build is the only way to create an instance.
	 */
	private Options() {
	}

	/**
	 * The label is fixed when the builder is created and is not checked for null.
	 */
	public static Builder builder(final String label) {
		return new Builder(label);
	}

	public static class Builder {

		private final String label;
		private Policy policy;
		private Filter filter;
		/**
		 * Unless a setter is called, visible, cached, lazy, enabled and sorted are true and strict
		 * is false. Policy, filter, loader and handler stay null, and limit stays 0.
		 */
		private boolean visible = true;
		private boolean cached = true;
		private boolean lazy = true;
		private boolean enabled = true;
		private boolean sorted = true;
		private boolean strict = false;
		private int limit;
		private EventListener2 loader;
		private Handler2 handler;

		private Builder(final String label) {
			this.label = label;
		}

		public Builder setPolicy(final Policy policy) {
			this.policy = policy;
			return this;
		}

		public Builder setFilter(final Filter filter) {
			this.filter = filter;
			return this;
		}

		public Builder setVisible(final boolean visible) {
			this.visible = visible;
			return this;
		}

		public Builder setCached(final boolean cached) {
			this.cached = cached;
			return this;
		}

		public Builder setLazy(final boolean lazy) {
			this.lazy = lazy;
			return this;
		}

		public Builder setEnabled(final boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Builder setSorted(final boolean enabled) {
			this.sorted = enabled;
			return this;
		}

		public Builder setStrict(final boolean enabled) {
			this.strict = enabled;
			return this;
		}

		/**
		 * No range check is done, so a negative or zero limit is stored exactly as given.
		 */
		public Builder setLimit(final int limit) {
			this.limit = limit;
			return this;
		}

		public Builder setLoader(final EventListener2 loader) {
			this.loader = loader;
			return this;
		}

		/**
		 * Sets the handler.
		 *
		 * @param handler the handler
		 * @return this for chaining
		 */
		public Builder setHandler(final Handler2 handler) {
			this.handler = handler;
			return this;
		}

		/**
		 * Each call makes a separate Options from the builder's current values. The builder can be
		 * reused, and setter calls made after a build do not alter instances already built. Object
		 * fields are stored as the same references the builder was given.
		 */
		public Options build() {
			final Options e = new Options();
			e.setPolicy(policy);
			e.setFilter(filter);
			e.setVisible(visible);
			e.setCached(cached);
			e.setLazy(lazy);
			e.setEnabled(enabled);
			e.setSorted(sorted);
			e.setLimit(limit);
			e.setStrict(strict);
			e.setLabel(label);
			e.setLoader(loader);
			e.setHandler(handler);
			return e;
		}
	}

	/**
	 * These setters are private, so only code in this class can change a built instance.
	 */
	private void setVisible(final boolean visible) {
		this.visible = visible;
	}

	private void setCached(final boolean cached) {
		this.cached = cached;
	}

	public boolean getLazy() {
		return lazy;
	}

	private void setLazy(final boolean lazy) {
		this.lazy = lazy;
	}

	private void setLabel(final String label) {
		this.label = label;
	}

	private void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	private void setPolicy(final Policy policy) {
		this.policy = policy;
	}

	private void setStrict(final boolean strict) {
		this.strict = strict;
	}

	public String getLabel() {
		return label;
	}

	private void setFilter(final Filter filter) {
		this.filter = filter;
	}

	public Policy getPolicy() {
		return policy;
	}

	public int getLimit() {
		return limit;
	}

	public boolean getVisible() {
		return visible;
	}

	public boolean getCached() {
		return cached;
	}

	private void setLimit(final int limit) {
		this.limit = limit;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public Filter getFilter() {
		return filter;
	}

	public boolean getSorted() {
		return sorted;
	}

	private void setSorted(final boolean sorted) {
		this.sorted = sorted;
	}

	/**
	 * Returns null if setLoader was never called. The same holds for the handler, policy and
	 * filter getters.
	 */
	public EventListener2 getLoader() {
		return loader;
	}

	public boolean getStrict() {
		return strict;
	}

	private void setLoader(final EventListener2 loader) {
		this.loader = loader;
	}

	public Handler2 getHandler() {
		return handler;
	}

	private void setHandler(final Handler2 handler) {
		this.handler = handler;
	}

}

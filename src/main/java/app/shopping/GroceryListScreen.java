/*
 * Unless it can skip, this lambda wraps a HelpScreen1 built from the captured texts, the flag and
 * the state holders into content keyed 1190972531. It passes that content to scaffold.d with the
 * value 6 and always returns d5.q_2.a.
 */
package app.shopping;

// Extracted lambda
public final class GroceryListScreen implements p5.e_2 {

        public final a1.g_2 scaffold;
        public final String heading;
        public final String subtitle;
        public final boolean enabled;
        public final s0.x0_2 query;
        public final ListActions actions;
        public final s0.x0_2 selectedIds;
        public final s0.x0_2 isLoading;
        public final s0.x0_2 errorMessage;

        public GroceryListScreen(a1.g_2 scaffold, String heading, String subtitle, boolean enabled, s0.x0_2 query, ListActions actions, s0.x0_2 selectedIds, s0.x0_2 isLoading, s0.x0_2 errorMessage) {
          this.scaffold = scaffold;
          this.heading = heading;
          this.subtitle = subtitle;
          this.enabled = enabled;
          this.query = query;
          this.actions = actions;
          this.selectedIds = selectedIds;
          this.isLoading = isLoading;
          this.errorMessage = errorMessage;
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            s0.r_2 composer = (s0.r_2) obj;
            int intValue = (Integer) obj2;
            // A skip is possible only when (intValue & 3) equals 2. For example, 3 & 3 = 3 means
            // the content is drawn.
            if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                a1.g_2 content = a1.m_2.d(1190972531, new HelpScreen1(heading, subtitle, enabled, query, actions, selectedIds, isLoading, errorMessage), composer);
                Integer transform = 6;
                scaffold.d(content, composer, transform);
            } else {
                composer.V();
            }
            return d5.q_2.a;
        }
    }

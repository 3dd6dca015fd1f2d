/*
 * Defines three int-keyed maps, for constraint attributes, float arrays and custom variables,
 * which all share one layout. A value array is indexed directly by key. The first size entries of
 * a key array list the present keys in ascending order. Keys must lie in 0 to 100, since both
 * arrays have 101 slots. Unused key slots hold 999, which sorts after every valid key, so sorting
 * the whole array after each put keeps the live keys at the front. keyAt and valueAt walk entries
 * by sorted position, for i from 0 to size minus 1.
 */
package app.ui.binding;

import androidx.constraintlayout.core.motion.CustomVariable;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.io.PrintStream;
import java.util.Arrays;

public class SparseArrays
{

	// Sparse map with int keys and ConstraintAttribute values
	public static class SparseObjectMap
	{
		public int[] keys;
		public ConstraintAttribute[] values;
		public int size;

		public static final int EMPTY_KEY = 999;


		public SparseObjectMap()
		{
			keys = new int[101];
			values = new ConstraintAttribute[101];

			clear();
		}

		public void put(int key, ConstraintAttribute value)
		{
			// A key that is already present is removed first, so it is not listed twice in keys.
			if( values[key] != null )
				remove(key);

			values[key] = value;
			// The new key lands at position size, then the whole-array sort moves it among the
			// live keys. For example, adding 5 to [2,7,999,...] gives [2,5,7,999,...].
			keys[size++] = key;

			// sort keys
			Arrays.sort(keys);
		}

		public void clear()
		{
			Arrays.fill(keys, EMPTY_KEY);
			Arrays.fill(values, null);
			size = 0;
		}

		public void dump()
		{
			PrintStream out = System.out;
			out.println("V: " + Arrays.toString(Arrays.copyOf(keys, size)));
			out.print("K: [");
			for( int i = 0; i < size; i++ )
			{
				System.out.print((i == 0 ? "" : ", ") + valueAt(i));
			}
			System.out.println("]");
		}

		public int keyAt(int i)
		{
			return keys[i];
		}

		public void remove(int key)
		{
			values[key] = null;

			// Compacts the keys in one pass, with v running one slot ahead of i from the matched
			// key onward. Removing 5 from [2,5,7,999] gives [2,7,999,999] and size 2.
			for( int i = 0, v = 0; i < size; i++ )
			{
				if( key == keys[i] )
				{
					keys[i] = EMPTY_KEY;
					v++;
				}
				if( i != v )
					keys[i] = keys[v];
				v++;
			}
			size--;
		}

		public int size()
		{
			return size;
		}

		public ConstraintAttribute valueAt(int i)
		{
			// Position i gives a key, and that key indexes values.
			return values[keys[i]];
		}
	}


	// Sparse map with int keys and float[] values
	public static class SparseFloatArrayMap
	{
		public int[] keys;
		public float[][] values;
		public int size;

		public static final int EMPTY_KEY = 999;


		public SparseFloatArrayMap()
		{
			keys = new int[101];
			values = new float[101][];

			clear();
		}

		/**
		 * Follows the same put rule as SparseObjectMap, and stores the given float array itself
		 * rather than a copy.
		 */
		public void put(int key, float[] value)
		{
			if( values[key] != null )
				remove(key);

			values[key] = value;
			keys[size++] = key;

			// sort keys
			Arrays.sort(keys);
		}

		public void clear()
		{
			Arrays.fill(keys, EMPTY_KEY);
			Arrays.fill(values, null);
			size = 0;
		}

		public void dump()
		{
			PrintStream out = System.out;
			out.println("V: " + Arrays.toString(Arrays.copyOf(keys, size)));
			out.print("K: [");
			for( int i = 0; i < size; i++ )
			{
				System.out.print((i == 0 ? "" : ", ") + Arrays.toString(valueAt(i)));
			}
			System.out.println("]");
		}

		public int keyAt(int i)
		{
			return keys[i];
		}

		public void remove(int key)
		{
			values[key] = null;

			// Uses the same one-pass compaction as SparseObjectMap.remove.
			for( int i = 0, v = 0; i < size; i++ )
			{
				if( key == keys[i] )
				{
					keys[i] = EMPTY_KEY;
					v++;
				}
				if( i != v )
					keys[i] = keys[v];
				v++;
			}
			size--;
		}

		public int size()
		{
			return size;
		}

		public float[] valueAt(int i)
		{
			return values[keys[i]];
		}
	}


	// Sparse map with int keys and CustomVariable values
	public static class SparseValueMap
	{
		public int[] keys;
		public CustomVariable[] values;
		public int size;

		public static final int EMPTY_KEY = 999;


		public SparseValueMap()
		{
			keys = new int[101];
			values = new CustomVariable[101];

			clear();
		}

		/**
		 * Follows the same put rule: remove an existing key, append the new one, then sort.
		 */
		public void put(int key, CustomVariable value)
		{
			if( values[key] != null )
				remove(key);

			values[key] = value;
			keys[size++] = key;

			// sort keys
			Arrays.sort(keys);
		}

		public void clear()
		{
			Arrays.fill(keys, EMPTY_KEY);
			Arrays.fill(values, null);
			size = 0;
		}

		public void dump()
		{
			PrintStream out = System.out;
			out.println("V: " + Arrays.toString(Arrays.copyOf(keys, size)));
			out.print("K: [");
			for( int i = 0; i < size; i++ )
			{
				System.out.print((i == 0 ? "" : ", ") + valueAt(i));
			}
			System.out.println("]");
		}

		public int keyAt(int i)
		{
			return keys[i];
		}

		public void remove(int key)
		{
			values[key] = null;

			for( int i = 0, v = 0; i < size; i++ )
			{
				if( key == keys[i] )
				{
					keys[i] = EMPTY_KEY;
					v++;
				}
				if( i != v )
					keys[i] = keys[v];
				v++;
			}
			size--;
		}

		public int size()
		{
			return size;
		}

		public CustomVariable valueAt(int i)
		{
			return values[keys[i]];
		}
	}
}

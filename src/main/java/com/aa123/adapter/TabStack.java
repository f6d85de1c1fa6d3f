/*
 * Keeps a stack of tab names in an ArrayList whose end is the top. push appends, pop removes the
 * last entry, and popSome unwinds down to a named tab.
 */
package com.aa123.adapter;

import java.util.ArrayList;

public class TabStack
{
	private ArrayList<String> stack;

	public TabStack()
	{
		stack = new ArrayList<String>();
	}

	/**
	 * 是否为空
	 * 
	 * @return
	 */
	public boolean isEmpty()
	{
		return null == stack || stack.size() == 0;
	}

	/**
	 * 入栈
	 * 
	 * @param object
	 */
	public void push(String object)
	{
		stack.add(object);
	}

	/**
	 * 出栈
	 */
	public void pop()
	{
		int position = stack.size() - 1;// 拿到栈顶的标记
		// On an empty stack position is -1, so remove throws IndexOutOfBoundsException.
		stack.remove(position);
	}

	/**
	 * 拿到栈的长度
	 * 
	 * @return
	 */
	public int size()
	{
		return stack.size();
	}

	/**
	 * 返回所在栈的位置
	 * 
	 * @param object
	 * @return
	 */
	public int getTheSumToPop(String object)
	{
		return stack.indexOf(object);
	}

	/**
	 * 退出栈中tab
	 * 
	 * @param object
	 */
	public void popSome(String object)
	{
		int position = stack.indexOf(object);// 移除到哪里
		int len = stack.size() - 1;// 从栈顶开始移除
		if (position != -1)
		{
			// Removes from the top down to and including the first match. For [a, b, c, d] and
			// "b", indices 3, 2 and 1 go, leaving [a].
			for (; len >= position; len--)
			{
				stack.remove(len);
			}
		}
	}

}
